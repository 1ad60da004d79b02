/*
 * Drives a device pairing screen. The constructor looks up which device type to pair, and leaves
 * the screen if there is none, while subclasses supply the timings and the actual pair calls.
 * After a successful start, observation begins once, a tip is scheduled and a delayed restart is
 * queued. Once a device reports paired, a success bar may show and a delayed load follows. Every
 * UI change replaces the shared view state with a copy.
 */
package cz.o2.smartbox.pair.device.pairing.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.pair.device.domain.DeviceToPairUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class PairDeviceViewModel(
    getCurrentDeviceTypeToPair: DeviceToPairUseCase.GetCurrentType,
    private val crashLogger: CrashLogger,
    val _viewState: MutableState<PairDeviceViewState> = mutableStateOf(PairDeviceViewState()),
) : BaseComposeViewModel<PairDeviceViewEvent, PairDeviceViewState>(
    viewState = _viewState,
) {

    var deviceType: DeviceToPairType? = null
    private var observationStarted: Boolean = false
    var pairedDeviceId: String? = null
    var devicePaired = false

    abstract val pairTipDelay: Long
    abstract val pairRetryTimeout: Long
    abstract val pairFailTimeout: Long
    open val pairSuccessTipEnabled: Boolean = true

    abstract fun initObservation()

    abstract suspend fun startPair()
    abstract suspend fun restartPair()

    abstract fun loadAfterTimeout()

    init {
        // Loading stays on screen until the first startPairSuccess switches it to content.
        _viewState.value = _viewState.value.copy(screenState = ScreenState.LOADING)
        when (val result = getCurrentDeviceTypeToPair()) {
            is DeviceToPairUseCase.GetCurrentType.Result.Success -> {
                deviceType = result.deviceToPair.deviceType
                _viewState.value = _viewState.value.copy(deviceToPair = result.deviceToPair)
            }
            // Sending on the event channel suspends, so it runs in a coroutine; deviceType stays
            // null on this path.
            DeviceToPairUseCase.GetCurrentType.Result.Error -> viewModelScope.launch {
                crashLogger.addToLog("No device to pair")
                _viewEvent.send(PairDeviceViewEvent.PopScreen)
            }
        }
    }

    fun startPairSuccess() {
        crashLogger.addToLog("Pair start succeeded")
        // This flag ensures that repeated start successes set up observation only once.
        if (!observationStarted) {
            _viewState.value = _viewState.value.copy(screenState = ScreenState.CONTENT)
            initObservation()
            observationStarted = true
        }
        // Show the pairing tip if nothing got paired within the tip delay
        viewModelScope.launch {
            // The delay is in milliseconds, so a pairTipDelay of 20000 shows the tip after 20
            // seconds unless a device paired first.
            delay(pairTipDelay)
            if (!devicePaired) {
                _viewState.value = _viewState.value.copy(showPairTip = true)
            }
        }
        // Each successful start also queues a single delayed restart.
        restartPairSuccess()
    }

    fun restartPairSuccess() {
        viewModelScope.launch {
            delay(pairRetryTimeout)
            crashLogger.addToLog("Restarting pair after timeout: " + pairRetryTimeout)
            restartPair()
        }
    }

    fun someDevicePaired() {
        crashLogger.addToLog("Some device paired")
        // Setting this flag stops any pending pair tip from showing if the tip has not fired yet.
        devicePaired = true

        if (pairSuccessTipEnabled) {
            _viewState.value = _viewState.value.copy(showSuccessBar = true)
        }

        // The load runs pairFailTimeout milliseconds after the pairing report, with no further
        // check.
        viewModelScope.launch {
            delay(pairFailTimeout)
            crashLogger.addToLog("Loading after timeout: $pairFailTimeout")
            loadAfterTimeout()
        }
    }

    fun retry() {
        // The dialog is cleared before the new start attempt, so its result is not shown behind an
        // old dialog.
        _viewState.value = _viewState.value.copy(dialog = null)
        crashLogger.addToLog("Retry start pair")
        viewModelScope.launch {
            startPair()
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
        viewModelScope.launch {
            _viewEvent.send(PairDeviceViewEvent.PopScreen)
        }
    }
}
