/*
 * Reads the Wi-Fi signal strength over and over and exposes each reading as Compose state that the
 * base class holds. The loop starts when the view model is built. It marks the screen LOADING
 * first and CONTENT after each successful read. The first failed read sends a one-shot event and
 * ends the loop for good.
 */
package cz.o2.smartbox.pair.device.signal.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.network.domain.WifiStatsUseCase
import cz.o2.smartbox.network.entity.toWifiSignal

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BoosterSignalViewModel(
    private val getWifiSignalStrength: WifiStatsUseCase.GetSignal,
    private val _viewState: MutableState<BoosterSignalViewState> = mutableStateOf(BoosterSignalViewState())
) : BaseComposeViewModel<BoosterSignalViewEvent, BoosterSignalViewState>(
    viewState = _viewState
) {
    private fun setActualWifiStrength(signalStrength: Int) {
        // Copies the current state so screenState is kept and only wifiSignal changes.
        _viewState.value = _viewState.value.let { viewState ->
            viewState.copy(
                wifiSignal = signalStrength.toWifiSignal()
            )
        }
    }

    init {
        // Polls the signal strength until an error is reported
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
            while (true) {
                when (val result = getWifiSignalStrength()) {
                    is WifiStatsUseCase.Result.Success -> {
                        // This is set on every success, so after the first read it rewrites the
                        // same value.
                        _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
                        setActualWifiStrength(result.signalStrength)
                        // The wait happens only after a success, so the gap between reads is
                        // REFRESH_RATE plus the time the call takes.
                        delay(REFRESH_RATE)
                    }
                    // Only WrongInterface maps to SignalError; every other result, including other
                    // error kinds, falls through to UnknownError.
                    WifiStatsUseCase.Result.Error.WrongInterface -> {
                        _viewEvent.send(BoosterSignalViewEvent.SignalError)
                        return@launch
                    }
                    else -> {
                        _viewEvent.send(BoosterSignalViewEvent.UnknownError)
                        return@launch
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The value is in milliseconds, because delay takes its time as a Long in ms.
         */
        private const val REFRESH_RATE = 200L
    }
}
