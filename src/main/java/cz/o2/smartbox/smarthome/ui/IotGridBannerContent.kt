/*
 * Holds a view state so that a grid cell can render the device banner by calling this object as a
 * composable.
 */
package cz.o2.smartbox.smarthome.ui

import androidx.compose.runtime.Composable
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState

/**
 * Grid content that shows the device `StateBanner`.
 */
internal class IotGridBannerContent(
    private val iotViewState: SmarthomeViewState,
) {
    @Composable
    operator fun invoke() {
        StateBanner(iotViewState.deviceBanner)
    }
}
