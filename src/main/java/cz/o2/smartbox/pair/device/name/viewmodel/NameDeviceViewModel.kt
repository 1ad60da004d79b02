/*
 * Drives the screen for naming a device that is being paired, holding all screen data in one
 * Compose state object that it shares with the base view model. On creation it looks up the type
 * of the device being paired and stores it. setName looks up the current device id and passes it
 * with the name to the naming use case. Each failure shows a dialog stored in state, and success
 * sends a one-time event instead. dismissDialog clears whichever dialog is set.
 */
package cz.o2.smartbox.pair.device.name.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.usecase.TransducerUseCase
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import kotlinx.coroutines.launch

class NameDeviceViewModel(
    private val getCurrentDeviceId: DeviceToPairUseCase.GetCurrentId,
    private val setTransducerName: TransducerUseCase.SetName,
    private val getCurrentDeviceType: DeviceToPairUseCase.GetCurrentType,
    private val _viewState: MutableState<NameDeviceViewState> = mutableStateOf(NameDeviceViewState()),
) : BaseComposeViewModel<NameDeviceViewEvent, NameDeviceViewState>(viewState = _viewState) {
    /**
     * If the type lookup does not succeed, state is left untouched: screenState stays at its
     * default CONTENT and deviceToPair stays null.
     */
    init {
        viewModelScope.launch {
            val result = getCurrentDeviceType.invoke()
            if (result is DeviceToPairUseCase.GetCurrentType.Result.Success) {
                val deviceToPair = result.deviceToPair
                _viewState.value =
                    _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        deviceToPair = deviceToPair,
                    )
            }
        }
    }

    fun dismissDialog() {
        _viewState.value =
            _viewState.value.copy(dialog = null)
    }

    /**
     * Shows LOADING while the coroutine runs, and always returns to CONTENT at the end.
     */
    fun setName(name: String) {
        viewModelScope.launch {
            _viewState.value =
                _viewState.value.copy(screenState = ScreenState.LOADING)

            // A failed id lookup never reaches the naming call and shows the Unknown dialog.
            when (val result = getCurrentDeviceId.invoke()) {
                is DeviceToPairUseCase.GetCurrentId.Result.Success -> {
                    val deviceId = result.deviceId
                    // Set transducer name
                    when (setTransducerName.invoke(deviceId, name)) {
                        // Each error result maps to the dialog of the same name; the dialog stays
                        // set until dismissDialog is called.
                        TransducerUseCase.SetName.Result.Error.Connection -> {
                            _viewState.value =
                                _viewState.value.copy(dialog = NameDeviceDialog.Connection)
                        }
                        TransducerUseCase.SetName.Result.Error.GatewayOffline -> {
                            _viewState.value =
                                _viewState.value.copy(dialog = NameDeviceDialog.GatewayOffline)
                        }
                        TransducerUseCase.SetName.Result.Error.Unknown -> {
                            _viewState.value =
                                _viewState.value.copy(dialog = NameDeviceDialog.Unknown)
                        }
                        // Success changes no state here; the screen only learns of it through the
                        // event.
                        TransducerUseCase.SetName.Result.Success -> {
                            _viewEvent.send(NameDeviceViewEvent.Success)
                        }
                    }
                }

                DeviceToPairUseCase.GetCurrentId.Result.Error -> {
                    _viewState.value =
                        _viewState.value.copy(dialog = NameDeviceDialog.Unknown)
                }
            }
            // Runs after every branch, including success, so the loading state never outlasts the
            // call.
            _viewState.value =
                _viewState.value.copy(screenState = ScreenState.CONTENT)
        }
    }
}
