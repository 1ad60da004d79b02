/*
 * Drives the lock screen through a shared view state. Typed PIN digits update that state, and a
 * fourth digit triggers a check against the security repository. A match unlocks the app; a
 * mismatch flags an error for two seconds. initBiometrics records the repository setting and
 * device support, then emits OpenBiometric when both hold. biometricsOk unlocks without a PIN.
 */
package cz.o2.smartbox.security.app.lock.viewmodel

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.security.app.domain.SecurityRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class LockViewModel(
  private val securityRepository: SecurityRepository,
  private val _viewState: MutableState<LockViewState> = mutableStateOf(LockViewState()),
) : BaseComposeViewModel<LockViewEvent, LockViewState>(viewState = _viewState) {
  private fun validatePin(pin: String) {
    if (securityRepository.validatePin(pin)) {
      securityRepository.unlockApp()
    } else {
      this._viewState.value = this._viewState.value.copy(pinError = true)
      this.viewModelScope.launch {
        // Clear the error indication after two seconds.
        delay(2000L)
        _viewState.value = _viewState.value.copy(pinError = false)
      }
    }
    // This runs after either branch, so the entered PIN is always cleared; copy("") sets the first
    // property, pin.
    this._viewState.value = this._viewState.value.copy("")
  }

  public fun biometricsOk() {
    securityRepository.unlockApp()
  }

  public fun initBiometrics(context: Context) {
    this.viewModelScope.launch {
      val biometricsEnabled: Boolean = securityRepository.biometricsEnabled()
      val biometricsAvailable: Boolean =
        BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
      _viewState.value = _viewState.value.copy(
        biometricsEnabled = biometricsEnabled,
        biometricsAvailable = biometricsAvailable,
      )
      if (biometricsEnabled && biometricsAvailable) {
        _viewEvent.send(LockViewEvent.OpenBiometric)
      }
    }
  }

  public fun onPinChanged(pin: String) {
    // Only all-digit input, including empty, is accepted; "12a" leaves the state unchanged.
    if (Regex("\\d*").matches(pin)) {
      this._viewState.value = this._viewState.value.copy(pin = pin.take(4).trim(), pinError = false)
      // Validation runs only when the raw input is exactly four digits, for example "1234".
      if (pin.length == 4) {
        this.validatePin(pin)
      }
    }
  }
}
