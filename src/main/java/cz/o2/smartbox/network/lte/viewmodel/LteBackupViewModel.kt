/*
 * Runs a screen for viewing and editing LTE backup settings. It fetches the configuration when
 * created, copies its PIN and APN into editable fields, and writes edits back through the set use
 * case. All state sits in one immutable LteBackupViewState that is replaced by copy, so each
 * update reads the current value and writes a new one. A load failure replaces the whole screen
 * with an error state. A save failure only raises a dialog over the form, and a successful save
 * sends PopScreen instead.
 */
package cz.o2.smartbox.network.lte.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.network.domain.LteBackupUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The same MutableState is passed to the base class as viewState, which save reads from.
 */
internal class LteBackupViewModel(
    private val getLteBackupUseCase: LteBackupUseCase.Get,
    private val setLteBackupUseCase: LteBackupUseCase.Set,
    private val _viewState: MutableState<LteBackupViewState> = mutableStateOf(LteBackupViewState()),
) : BaseComposeViewModel<LteBackupViewEvent, LteBackupViewState>(viewState = _viewState) {

    /**
     * Loading starts at construction, so the screen passes through LOADING before anything else.
     */
    init {
        loadFromApi()
    }

    /**
     * Only the dialog is cleared; the form values and the wrongPin flag stay.
     */
    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    /**
     * Each call launches a new coroutine and does not cancel earlier ones, so overlapping calls
     * race and the last to finish wins.
     */
    fun loadFromApi() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.LOADING)
            val result = getLteBackupUseCase()
            when (result) {
                is LteBackupUseCase.Get.Result.Success -> {
                    val lteBackupConfig = result.lteBackupConfig
                    // The fetched PIN and APN overwrite any unsaved edits, and pinValid follows
                    // the updatePin rule, so "1234" is valid and "" is not.
                    _viewState.value = _viewState.value.copy(
                        screenState = ScreenStateWithErrors.CONTENT,
                        lteBackupConfig = lteBackupConfig,
                        pin = lteBackupConfig.pin,
                        apn = lteBackupConfig.apn,
                        pinValid = lteBackupConfig.pin.length == 4
                    )
                }

                LteBackupUseCase.Get.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.NO_CONNECTION)
                }

                LteBackupUseCase.Get.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.GATEWAY_OFFLINE)
                }

                LteBackupUseCase.Get.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.UNKNOWN_ERROR)
                }
            }

        }
    }

    fun save() {
        viewModelScope.launch {
            // A PIN is sent only when the configuration expects one and the field is non-empty, so
            // expectsPin true with pin "" sends null.
            val pin = if (viewState.value.lteBackupConfig.expectsPin) {
                viewState.value.pin.takeIf { it.isNotEmpty() }
            } else {
                null
            }
            val apn = viewState.value.apn
            // The form values are read before the switch to LOADING.
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.LOADING)
            val result = setLteBackupUseCase(apn, pin)
            when (result) {
                LteBackupUseCase.Set.Result.Success -> {
                    _viewEvent.send(LteBackupViewEvent.PopScreen)
                }

                LteBackupUseCase.Set.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = LteBackupDialog.Connection)
                }

                LteBackupUseCase.Set.Result.Error.GatewayOffline -> {
                    _viewState.value = _viewState.value.copy(dialog = LteBackupDialog.GatewayOffline)
                }

                LteBackupUseCase.Set.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(dialog = LteBackupDialog.Unknown)
                }

                // The retry count is lowered locally without a refetch, so 3 becomes 2.
                LteBackupUseCase.Set.Result.Error.WrongPin -> {
                    val lteBackupConfig = viewState.value.lteBackupConfig
                    _viewState.value = _viewState.value.copy(
                        lteBackupConfig = lteBackupConfig.copy(pinRetryCount = lteBackupConfig.pinRetryCount - 1),
                        wrongPin = true,
                    )
                    // Clear the wrong-PIN flag after a short delay
                    viewModelScope.launch {
                        // This runs in its own coroutine, so the save coroutine reaches the
                        // CONTENT reset without waiting these 2000 ms.
                        delay(2000)
                        _viewState.value = _viewState.value.copy(wrongPin = false)
                    }
                }
            }
            // This runs after every result, so error dialogs appear over the form rather than over
            // a loading screen.
            _viewState.value = _viewState.value.copy(screenState = ScreenStateWithErrors.CONTENT)
        }
    }

    /**
     * The APN is stored exactly as typed, with no validation.
     */
    fun updateApn(apn: String) {
        _viewState.value = _viewState.value.copy(apn = apn)
    }

    fun updatePin(pin: String) {
        // Input is cut to 4 characters, so "123456" becomes "1234" and counts as valid. Only the
        // length is checked, not whether the characters are digits.
        val pin = pin.take(4)
        _viewState.value = _viewState.value.copy(
            pin = pin,
            pinValid = pin.length == 4
        )
    }
}
