package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import k0.Composer
import kotlin.jvm.internal.Lambda

/**
 * Content slot for one booster device, opening that device on click.
 */
@Suppress("FunctionName")
internal class NetworkGridSmartBooster(
    private val device: NetworkDeviceModel,
    private val openNetworkDevice: (NetworkDeviceModel) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bits 16..18 of dirty move to bits 4..6 for openNetworkDevice; the added 8 is a fixed
            // flag bit for device.
            SmartBooster(device, openNetworkDevice, composer, ((dirty shr 12) and 0x70) or 8)
        }
    }
}
