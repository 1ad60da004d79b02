package cz.o2.smartbox.network.main.ui

import cz.o2.smartbox.network.main.viewmodel.NetworkViewState
import k0.Composer
import kotlin.jvm.internal.Lambda

/**
 * Content slot for the devices button, showing active and low signal device counts.
 */
@Suppress("FunctionName")
internal class NetworkGridDevices(
    private val viewState: NetworkViewState,
    private val openNetworkDevices: () -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            NetworkDevicesButton(
                viewState.activeDevicesCount, viewState.lowSignalDevicesCount, openNetworkDevices, composer,
                (dirty shr 6) and 0x380
            )
        }
    }
}
