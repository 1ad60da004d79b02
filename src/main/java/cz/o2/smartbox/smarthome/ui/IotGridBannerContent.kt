package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composer
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState
import kotlin.jvm.internal.Lambda

/**
 * Grid content that shows the device `StateBanner`.
 */
internal class IotGridBannerContent(
    private val iotViewState: SmarthomeViewState,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other grid cells: redraw unless nothing changed and the composer
        // is skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The constant 8 is passed as fixed change flags, so the banner gets no per-call
            // change bits from this cell.
            StateBanner(iotViewState.deviceBanner, composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
