/*
 * Loads the type of the device being paired once, when the view model is created, and publishes it
 * with AR availability as Compose state. On success the screen moves from LOADING to CONTENT. On
 * error the state stays LOADING and an UnknownError event is sent through _viewEvent instead.
 */
package cz.o2.smartbox.pair.device.place.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.abstractions.ArAvailabilityProvider
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase

import kotlinx.coroutines.launch

class PlaceDeviceViewModel(
    private val arAvailabilityProvider: ArAvailabilityProvider,
    private val getCurrentDeviceType: DeviceToPairUseCase.GetCurrentType,
    private val _viewState: MutableState<PlaceDeviceViewState> = mutableStateOf(
        PlaceDeviceViewState()
    ),
) : BaseComposeViewModel<PlaceDeviceViewEvent, PlaceDeviceViewState>(viewState = _viewState) {

    init {
        viewModelScope.launch {
            // Sets LOADING even though that is the default, so an injected state holding another
            // screen state is overridden too.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            when (val result = getCurrentDeviceType.invoke()) {
                is DeviceToPairUseCase.GetCurrentType.Result.Success -> {
                    // AR availability is checked only after a successful load.
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenState.CONTENT,
                        deviceToPair = result.deviceToPair,
                        arAvailable = arAvailabilityProvider.checkArAvailable()
                    )
                }

                DeviceToPairUseCase.GetCurrentType.Result.Error -> _viewEvent.send(PlaceDeviceViewEvent.UnknownError)
            }
        }
    }
}
