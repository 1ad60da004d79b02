/*
 * Loads and changes the gateway display settings: LCD and button brightness, indoor and outdoor
 * temperature sensors, display face and calendar. Each change is written to the view state at once
 * and then sent to the gateway through its use case. On failure the old value is restored.
 * Brightness and the display face also show an error dialog. Sensors and the calendar show an
 * InputStatus instead, which drops back to IDLE after two seconds. Every coroutine runs in
 * viewModelScope, and only the brightness requests cancel older ones.
 */
package cz.o2.smartbox.menu.display.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.core.enums.DisplayTempUsage
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.menu.domain.GatewayDisplayUseCase
import cz.o2.smartbox.repo.GatewayRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Display settings of the current gateway. The brightness values follow the sliders at once; the
 * Current values hold what the gateway last accepted, and a failed or cancelled change goes back
 * to them.
 */
class DisplaySettingsViewModel(
    private val gatewayRepository: GatewayRepository,
    private val getAvailableSensors: GatewayDisplayUseCase.GetAvailableSensors,
    private val lcdBrightness: GatewayDisplayUseCase.SetLcdBrightness,
    private val buttonBrightness: GatewayDisplayUseCase.SetButtonBrightness,
    private val sensorSet: GatewayDisplayUseCase.SetSensor,
    private val displaySettingGet: GatewayDisplayUseCase.GetDisplaySetting,
    private val displayFaceSet: GatewayDisplayUseCase.SetDisplayFace,
    private val displayCalendarSet: GatewayDisplayUseCase.SetDisplayCalendar,
    private val _viewState: MutableState<DisplaySettingsViewState> = mutableStateOf(DisplaySettingsViewState()),
) : BaseComposeViewModel<DisplaySettingsViewEvent, DisplaySettingsViewState>(viewState = _viewState) {

    // The sliders report every drag step; a newer value cancels the request still sent for an
    // older one.
    private var lcdJob: Job? = null
    private var buttonJob: Job? = null

    /**
     * The gateway collector and the first load are started on construction, so the screen needs no
     * separate start call.
     */
    init {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope. Each emitted gateway updates only
            // gatewayModelType, and a null gateway falls back to SMARTBOX_V1.
            gatewayRepository.observeGateway().collect { gateway ->
                _viewState.value = _viewState.value.copy(
                    gatewayModelType = gateway?.model ?: GatewayModelType.SMARTBOX_V1,
                )
            }
        }
        loadSettings()
    }

    /**
     * The sensors are fetched first and the settings after, one after the other. The sensor list
     * is stored only when the settings load succeeds. Each brightness value is copied into both
     * its slider field and its Current field, so the later rollbacks start from the gateway's
     * values.
     */
    fun loadSettings() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.LOADING)
            val sensors = getAvailableSensors()
            _viewState.value = when (val result = displaySettingGet()) {
                is GatewayDisplayUseCase.Result.Success -> _viewState.value.copy(
                    screenState = ScreenStateWithErrors.CONTENT,
                    lcdBrightness = result.result.lcdBrightness,
                    lcdBrightnessCurrent = result.result.lcdBrightness,
                    buttonBrightness = result.result.buttonBrightness,
                    buttonBrightnessCurrent = result.result.buttonBrightness,
                    indoorSensor = result.result.indoorSensor,
                    outdoorSensor = result.result.outdoorSensor,
                    temperatureSensors = sensors,
                    displayFace = result.result.displayFace,
                    displayCalendar = result.result.calendar,
                )
                // Each error keeps the rest of the state as it was and sets only the matching
                // error screen state.
                GatewayDisplayUseCase.Result.Error.GatewayOffline ->
                    _viewState.value.copy(screenState = ScreenStateWithErrors.GATEWAY_OFFLINE)
                GatewayDisplayUseCase.Result.Error.NoConnection ->
                    _viewState.value.copy(screenState = ScreenStateWithErrors.NO_CONNECTION)
                GatewayDisplayUseCase.Result.Error.Request ->
                    _viewState.value.copy(screenState = ScreenStateWithErrors.REQUEST_ERROR)
                GatewayDisplayUseCase.Result.Error.Unknown ->
                    _viewState.value.copy(screenState = ScreenStateWithErrors.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * For example, a value of 40 goes straight to setLcdBrightness(40). A value of 0 moves the
     * slider to 0 but only opens ConfirmDarkLcd(0); nothing is sent.
     */
    fun changeLcdBrightness(value: Int) {
        _viewState.value = _viewState.value.copy(lcdBrightness = value)
        // A dark LCD shows nothing on the gateway, so it is set only once the user confirms it.
        if (value == 0) {
            // Cancelling here stops a pending request for an earlier step from going on to update
            // the state while the dialog is open.
            lcdJob?.cancel()
            _viewState.value = _viewState.value.copy(dialog = DisplaySettingsDialog.ConfirmDarkLcd(value))
        } else {
            setLcdBrightness(value)
        }
    }

    /**
     * The brightness passed in is the one the dialog holds, so confirming sends 0.
     */
    fun confirmDarkLcd(brightness: Int) {
        dismissDialog()
        setLcdBrightness(brightness)
    }

    /**
     * Nothing is sent; the slider just returns to the last accepted value.
     */
    fun cancelDarkLcd() {
        _viewState.value = _viewState.value.copy(
            dialog = null,
            lcdBrightness = _viewState.value.lcdBrightnessCurrent,
        )
    }

    /**
     * Any earlier LCD request is cancelled first. For example, with Current at 50, a drag through
     * 60 to 70 cancels the 60 request. If 70 succeeds, Current becomes 70; if it fails, the slider
     * returns to 50 and the mapped dialog opens.
     */
    private fun setLcdBrightness(value: Int) {
        lcdJob?.cancel()
        lcdJob = viewModelScope.launch {
            when (val result = lcdBrightness(value)) {
                is GatewayDisplayUseCase.Result.Success ->
                    _viewState.value = _viewState.value.copy(lcdBrightnessCurrent = value)
                is GatewayDisplayUseCase.Result.Error -> _viewState.value = _viewState.value.copy(
                    lcdBrightness = _viewState.value.lcdBrightnessCurrent,
                    dialog = result.toDialog(),
                )
            }
        }
    }

    /**
     * Works like setLcdBrightness, but with no confirmation step, so 0 is sent at once.
     */
    fun changeButtonBrightness(value: Int) {
        _viewState.value = _viewState.value.copy(buttonBrightness = value)
        buttonJob?.cancel()
        buttonJob = viewModelScope.launch {
            when (val result = buttonBrightness(value)) {
                is GatewayDisplayUseCase.Result.Success ->
                    _viewState.value = _viewState.value.copy(buttonBrightnessCurrent = value)
                is GatewayDisplayUseCase.Result.Error -> _viewState.value = _viewState.value.copy(
                    buttonBrightness = _viewState.value.buttonBrightnessCurrent,
                    dialog = result.toDialog(),
                )
            }
        }
    }

    /**
     * A repeat of the current choice returns at once. deviceId may be null, and sensorSet receives
     * both the previous and the new id. The new id shows right away with LOADING. Changes made in
     * quick succession are not cancelled, so each launched coroutine writes its own result.
     */
    fun changeIndoorSensor(deviceId: String?) {
        val previous = _viewState.value.indoorSensor
        if (previous == deviceId) return
        _viewState.value = _viewState.value.copy(indoorSensor = deviceId, indoorSensorStatus = InputStatus.LOADING)
        viewModelScope.launch {
            val success = sensorSet(DisplayTempUsage.INDOOR, previous, deviceId) is GatewayDisplayUseCase.Result.Success
            _viewState.value = _viewState.value.copy(
                indoorSensor = if (success) deviceId else previous,
                indoorSensorStatus = if (success) InputStatus.SUCCESS else InputStatus.ERROR,
            )
            // SUCCESS or ERROR stays visible for 2000 ms before the status goes back to IDLE.
            delay(2000)
            _viewState.value = _viewState.value.copy(indoorSensorStatus = InputStatus.IDLE)
        }
    }

    /**
     * Same flow as changeIndoorSensor, with OUTDOOR usage and the outdoor fields.
     */
    fun changeOutdoorSensor(deviceId: String?) {
        val previous = _viewState.value.outdoorSensor
        if (previous == deviceId) return
        _viewState.value = _viewState.value.copy(outdoorSensor = deviceId, outdoorSensorStatus = InputStatus.LOADING)
        viewModelScope.launch {
            val success = sensorSet(DisplayTempUsage.OUTDOOR, previous, deviceId) is GatewayDisplayUseCase.Result.Success
            _viewState.value = _viewState.value.copy(
                outdoorSensor = if (success) deviceId else previous,
                outdoorSensorStatus = if (success) InputStatus.SUCCESS else InputStatus.ERROR,
            )
            delay(2000)
            _viewState.value = _viewState.value.copy(outdoorSensorStatus = InputStatus.IDLE)
        }
    }

    /**
     * This has no InputStatus. Success leaves the new face in place; only an error changes the
     * state, restoring the previous face and opening a dialog.
     */
    fun changeDisplayFace(displayFace: DisplayFace) {
        val previous = _viewState.value.displayFace
        if (previous == displayFace) return
        _viewState.value = _viewState.value.copy(displayFace = displayFace)
        viewModelScope.launch {
            val result = displayFaceSet(displayFace)
            if (result is GatewayDisplayUseCase.Result.Error) {
                _viewState.value = _viewState.value.copy(displayFace = previous, dialog = result.toDialog())
            }
        }
    }

    /**
     * Follows the sensor pattern, with LOADING, then SUCCESS or ERROR for 2000 ms, and a revert on
     * failure. No dialog is shown.
     */
    fun changeDisplayCalendar(displayCalendar: DisplayCalendar) {
        val previous = _viewState.value.displayCalendar
        if (previous == displayCalendar) return
        _viewState.value = _viewState.value.copy(displayCalendar = displayCalendar, calendarStatus = InputStatus.LOADING)
        viewModelScope.launch {
            val success = displayCalendarSet(displayCalendar) is GatewayDisplayUseCase.Result.Success
            _viewState.value = _viewState.value.copy(
                displayCalendar = if (success) displayCalendar else previous,
                calendarStatus = if (success) InputStatus.SUCCESS else InputStatus.ERROR,
            )
            delay(2000)
            _viewState.value = _viewState.value.copy(calendarStatus = InputStatus.IDLE)
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * Maps each error to its dialog; NoConnection becomes ConnectionError.
     */
    private fun GatewayDisplayUseCase.Result.Error.toDialog(): DisplaySettingsDialog =
        when (this) {
            GatewayDisplayUseCase.Result.Error.GatewayOffline -> DisplaySettingsDialog.GatewayOffline
            GatewayDisplayUseCase.Result.Error.NoConnection -> DisplaySettingsDialog.ConnectionError
            GatewayDisplayUseCase.Result.Error.Request -> DisplaySettingsDialog.RequestError
            GatewayDisplayUseCase.Result.Error.Unknown -> DisplaySettingsDialog.UnknownError
        }
}
