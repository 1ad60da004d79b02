/*
 * Looks up the device type to pair once, when the view model is created, and either stores it in
 * Compose state for the screen or emits an error event.
 */
package cz.o2.smartbox.pair.device.intro.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase.GetCurrentType

import kotlinx.coroutines.launch

internal class DeviceToPairIntroViewModel(
    private val getCurrentDeviceTypeToPair: GetCurrentType,
    private val _viewState: MutableState<DeviceToPairIntroViewState> = mutableStateOf(DeviceToPairIntroViewState())
) : BaseComposeViewModel<DeviceToPairIntroViewEvent, DeviceToPairIntroViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the lookup is cancelled if the view model is cleared
            // before it returns.
            when (val result = getCurrentDeviceTypeToPair()) {
                is GetCurrentType.Result.Success -> _viewState.value =
                    _viewState.value.copy(deviceToPair = result.deviceToPair)
                // On error, deviceToPair stays null and ErrorPopState is sent.
                GetCurrentType.Result.Error -> _viewEvent.send(DeviceToPairIntroViewEvent.ErrorPopState)
            }

        }
    }
}
