/*
 * Shows each device state banner it collects in the view model's state, then launches a timer that
 * clears the banner. Only deviceBanner changes; copy keeps every other state field.
 */
package cz.o2.smartbox.smarthome.viewmodel

import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.repo.DeviceStateBanner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class BannerCollector(
    private val viewModel: SmarthomeViewModel
) : FlowCollector<DeviceStateBanner> {

    override suspend fun emit(value: DeviceStateBanner) {
        viewModel._viewState.value = viewModel._viewState.value.copy(deviceBanner = value)
        // Hide the banner again after two seconds
        viewModel.viewModelScope.launch {
            delay(2000)
            viewModel._viewState.value = viewModel._viewState.value.copy(deviceBanner = null)
        }
    }
}
