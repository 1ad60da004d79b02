/*
 * Drives the security settings screen: the biometrics toggle, PIN change and security
 * deactivation. Each method replaces the Compose state with a modified copy of SecurityViewState,
 * and one-off commands go out through _viewEvent. changePin and deactivate open a sheet. The
 * screen then passes the shown sheet to confirmStep, which runs that step's handler. A PIN change
 * goes from ConfirmBeforeChangePin to ChangePin to ConfirmChangedPin, and pin is cleared between
 * steps.
 */
package cz.o2.smartbox.security.app.main.viewmodel

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.security.app.domain.SecurityRepository
import kotlinx.coroutines.launch

class SecurityViewModel(
    private val securityRepository: SecurityRepository,
    private val _viewState: MutableState<SecurityViewState> = mutableStateOf(
        SecurityViewState()
    )
) : BaseComposeViewModel<SecurityViewEvent, SecurityViewState>(viewState = _viewState) {

    /**
     * Reads the stored flag inside a coroutine. Biometrics count as available only when
     * canAuthenticate returns BIOMETRIC_SUCCESS, so any other result gives false.
     */
    fun initBiometrics(context: Context) {
        viewModelScope.launch {
            val biometricsEnabled = securityRepository.biometricsEnabled()
            val biometricsAvailable =
                BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            _viewState.value = _viewState.value.copy(
                biometricsEnabled = biometricsEnabled,
                biometricsAvailable = biometricsAvailable
            )
        }
    }

    fun onPinChanged(pin: String) {
        // Input that contains a non-digit is ignored and the state stays unchanged. An empty
        // string matches \d*, so clearing the field is accepted. The value is cut to four
        // characters, so "12345" becomes "1234", and the error flag is reset.
        if (pin.matches(Regex("\\d*"))) {
            _viewState.value = _viewState.value.copy(pin = pin.take(4).trim(), error = false)
        }
    }

    /**
     * Writes the flag to the repository, then mirrors it in view state.
     */
    fun changeBiometricsEnabled(enabled: Boolean) {
        securityRepository.setBiometricsEnabled(enabled)
        _viewState.value = _viewState.value.copy(biometricsEnabled = enabled)
    }

    fun changePin() {
        viewModelScope.launch {
            // The sheet state is set before OpenSheet is sent, so the screen opens on the
            // current-PIN check.
            _viewState.value = _viewState.value.copy(sheetState = SecuritySheet.ConfirmBeforeChangePin)
            _viewEvent.send(SecurityViewEvent.OpenSheet)
        }
    }

    fun deactivate() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(sheetState = SecuritySheet.DeactivateSecurity)
            _viewEvent.send(SecurityViewEvent.OpenSheet)
        }
    }

    /**
     * Called with the sheet being confirmed. Confirming Loading does nothing.
     */
    fun confirmStep(sheet: SecuritySheet) {
        when (sheet) {
            SecuritySheet.ChangePin -> changePinDone()
            SecuritySheet.ConfirmBeforeChangePin -> confirmPinBeforeChangeDone()
            SecuritySheet.ConfirmChangedPin -> confirmChangedPinDone()
            SecuritySheet.DeactivateSecurity -> deactivateDone()
            SecuritySheet.Loading -> Unit
        }
    }

    /**
     * The pin is confirmed by the user. Check if it matches the pin in the repository
     */
    private fun confirmPinBeforeChangeDone() {
        val pin = _viewState.value.pin
        if (securityRepository.validatePin(pin)) {
            // show pin security step change dialog, the user will set new pin
            _viewState.value = _viewState.value.copy(sheetState = SecuritySheet.ChangePin, pin = "")
        } else {
            // pin does not match, let the user try again
            _viewState.value = _viewState.value.copy(pin = "", error = true)
        }
    }

    /**
     * User set a new pin. Move to confirmation dialog.
     */
    private fun changePinDone() {
        // The first entry of the new PIN moves into pinToConfirm, and pin is cleared so the user
        // types it again.
        val pin = _viewState.value.pin
        _viewState.value =
            _viewState.value.copy(sheetState = SecuritySheet.ConfirmChangedPin, pin = "", pinToConfirm = pin)
    }

    /**
     * User confirmed the new pin. Check if matches and save to repository, close dialog
     */
    private fun confirmChangedPinDone() {
        val pin = _viewState.value.pin
        // On a mismatch, the sheet stays on ConfirmChangedPin and pinToConfirm is kept, so the
        // user retries only the confirmation.
        if (pin == _viewState.value.pinToConfirm) {
            securityRepository.setPin(pin)
            viewModelScope.launch {
                _viewState.value = _viewState.value.copy(pin = "", error = false)
                // The keyboard is hidden before the sheet closes, because the events are sent in
                // this order.
                _viewEvent.send(SecurityViewEvent.HideKeyboard)
                _viewEvent.send(SecurityViewEvent.CloseSheet)
            }
        } else {
            _viewState.value = _viewState.value.copy(pin = "", error = true)
        }
    }

    /**
     * User entered pin to deactivate. Check if it matches the pin in the repository and close dialog
     */
    private fun deactivateDone() {
        val pin = _viewState.value.pin
        if (securityRepository.validatePin(pin)) {
            _viewState.value = _viewState.value.copy(sheetState = SecuritySheet.ChangePin, pin = "")
            // On a valid PIN, security is deactivated first. The events then hide the keyboard,
            // close the sheet and pop the screen, in that order.
            securityRepository.deactivateSecurity()
            viewModelScope.launch {
                _viewEvent.send(SecurityViewEvent.HideKeyboard)
                _viewEvent.send(SecurityViewEvent.CloseSheet)
                _viewEvent.send(SecurityViewEvent.PopScreen)
            }
        } else {
            // A wrong PIN keeps the deactivation sheet open with an empty entry and the error flag
            // set.
            _viewState.value = _viewState.value.copy(pin = "", error = true)
        }

    }

}
