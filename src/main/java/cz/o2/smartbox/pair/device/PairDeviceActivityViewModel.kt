/*
 * Decides where the add-device flow starts and keeps the app-lock flag current. All updates copy
 * the current value of a Compose MutableState that is also handed to the base class as its view
 * state. Without the booster flag the start is set at once. With it, the start is set only after a
 * repository lookup, and the lookup can end in an error that the user retries.
 */
package cz.o2.smartbox.pair.device

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import cz.o2.smartbox.pair.device.domain.PAIR_DEVICE_NAV_GRAPH
import cz.o2.smartbox.pair.device.domain.introScreen
import cz.o2.smartbox.repo.DeviceTypeRepository
import cz.o2.smartbox.security.app.domain.SecurityRepository
import kotlinx.coroutines.launch

/**
 * Host of the add-device flow: the picker, or straight the booster's intro when the activity was
 * opened to add a booster (the booster type is then stored as the device to pair).
 */
class PairDeviceActivityViewModel(
    private val pairBooster: Boolean,
    private val securityRepository: SecurityRepository,
    private val deviceTypeRepository: DeviceTypeRepository,
    private val setCurrentDeviceToPair: DeviceToPairUseCase.SetCurrentType,
    private val _viewState: MutableState<PairDeviceActivityViewState> = mutableStateOf(PairDeviceActivityViewState()),
) : BaseComposeViewModel<Unit, PairDeviceActivityViewState>(viewState = _viewState) {

    init {
        // The lock collector runs for the whole life of viewModelScope and copies only the locked
        // field, so it can interleave with tryAgain's updates without overwriting them.
        viewModelScope.launch {
            securityRepository.appLockedFlow().collect {
                _viewState.value = _viewState.value.copy(locked = it)
            }
        }
        // The first load runs at construction; the error screen calls this same method to retry.
        tryAgain()
    }

    fun tryAgain() {
        if (!pairBooster) {
            // Without the booster flag no lookup is needed, so the graph's own start is set at
            // once and no loading state is shown.
            _viewState.value = _viewState.value.copy(startDestination = PAIR_DEVICE_NAV_GRAPH)
            return
        }
        viewModelScope.launch {
            // Clearing error first hides a previous error screen while the retry is loading.
            _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING, error = false)
            val boosterType = deviceTypeRepository.getBoosterType()
            if (boosterType != null) {
                // The booster type is stored before startDestination is set, so it is already in
                // place when the graph appears.
                setCurrentDeviceToPair(boosterType)
                _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT, startDestination = introScreen)
            } else {
                // startDestination stays null here, so with error set the content shows the error
                // screen.
                _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT, error = true)
            }
        }
    }
}

data class PairDeviceActivityViewState(
    val locked: Boolean = false,
    val screenState: ScreenState = ScreenState.CONTENT,
    val startDestination: String? = null,
    val error: Boolean = false,
)
