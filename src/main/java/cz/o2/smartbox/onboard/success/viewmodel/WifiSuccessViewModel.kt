/*
 * Drives the Wi-Fi success screen by starting two coroutines in viewModelScope at construction.
 * One loads the current access point, asks the screen to connect to it, and moves the state from
 * LOADING to CONTENT. The other polls the gateway and emits WifiConnected once it is connected.
 * They run concurrently, so their events may arrive in either order.
 */
package cz.o2.smartbox.onboard.success.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.onboard.domain.AccessPointUseCase
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiSuccessViewModel(
    private val getAccessPoint: AccessPointUseCase.GetCurrent,
    private val gatewayRepository: GatewayRepository,
    private val _viewState:
    MutableState<WifiSuccessViewState> = mutableStateOf(WifiSuccessViewState())
) : BaseComposeViewModel<WifiSuccessViewEvent, WifiSuccessViewState>(viewState = _viewState) {

    init {
        // Load the current access point and ask the screen to connect to it
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING
            )
            val accessPoint = getAccessPoint.invoke()
            if (accessPoint != null) {
                // A null access point sends no connect request, but the state still becomes
                // CONTENT with a null model.
                _viewEvent.send(WifiSuccessViewEvent.TryToConnectToWifi(accessPoint))
            }
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT,
                accessPointModel = accessPoint
            )
        }

        // Poll every second until the gateway is connected
        viewModelScope.launch {
            var isGatewayConnected = gatewayRepository.isCurrentGatewayConnected()
            // The first check happens before any delay, so an already connected gateway is
            // reported at once; if the third check succeeds, the event follows after about two
            // seconds.
            while(!isGatewayConnected) {
                delay(1000)
                isGatewayConnected = gatewayRepository.isCurrentGatewayConnected()
            }

            _viewEvent.send(WifiSuccessViewEvent.WifiConnected)
        }
    }

}
