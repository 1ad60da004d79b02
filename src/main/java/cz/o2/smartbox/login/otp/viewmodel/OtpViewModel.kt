/*
 * Drives the one-time-code screen. On creation it reads the stored phone number and delivery
 * method and starts a 60-second retry cooldown; if either value is missing, it sends the user back
 * to login. A code can arrive by typing through updateCode or through the SMS consent flow, where
 * smsVerificationReceiver emits a consent event and codeReceived accepts the result. Either path
 * can end in register, which maps each registration result to a dialog, a field error or a screen
 * state, and chains into loadGateways on full success so that the next screen can be chosen. Each
 * action replaces the single view state with a modified copy, and navigation goes out as view
 * events.
 */
package cz.o2.smartbox.login.otp.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.usecase.LoadGatewaysUseCase
import cz.o2.smartbox.common.usecase.LoadGatewaysUseCase.LoadAfterRegister.Result
import cz.o2.smartbox.common.usecase.SetCurrentGatewayUseCase
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.domain.LoginRepository
import cz.o2.smartbox.login.domain.RegisterUseCase
import cz.o2.smartbox.login.domain.RegisterUseCase.Result.AllGatewaysFail
import cz.o2.smartbox.login.domain.RegisterUseCase.Result.Error
import cz.o2.smartbox.login.domain.RegisterUseCase.Result.PartialSuccessMultiFail
import cz.o2.smartbox.login.domain.RegisterUseCase.Result.PartialSuccessOneFail
import cz.o2.smartbox.login.domain.RegisterUseCase.Result.Success
import cz.o2.smartbox.login.domain.SignUpUseCase
import cz.o2.smartbox.login.otp.viewmodel.DeliveryMethod.Companion.toEnum
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.min

internal class OtpViewModel(
    loginRepository: LoginRepository,
    private val signUpUseCase: SignUpUseCase.SignUpWithDeliveryMethod,
    private val registerUseCase: RegisterUseCase.Register,
    private val loadGatewaysUseCase: LoadGatewaysUseCase.LoadAfterRegister,
    private val setCurrentGateway: SetCurrentGatewayUseCase.Set,
    private val _viewState: MutableState<OtpViewState> = mutableStateOf(OtpViewState())
) : BaseComposeViewModel<OtpViewEvent, OtpViewState>(viewState = _viewState) {
    /**
     * Cooldown timer that runs 60 seconds and ticks once per second. startCountDown restarts it,
     * both on creation and after a successful re-send.
     */
    private val countDownCounter: CountDownTimer = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Remaining seconds are rounded up, so the counter reaches 0 only in onFinish. For
            // example, 59,400 ms left shows 60, and 400 ms left shows 1.
            _viewState.value = _viewState.value.copy(retryCoolDownTimer = ceil(millisUntilFinished.toFloat() / 1000).toInt())
        }

        override fun onFinish() {
            // Clearing isFirstCoolDown here marks that at least one full cooldown has elapsed.
            _viewState.value = _viewState.value.copy(retryCoolDownTimer = 0, isFirstCoolDown = false)
        }
    }

    /**
     * This class never registers the receiver itself, so its holder must register it for
     * SMS_RETRIEVED_ACTION before any SMS broadcast reaches it.
     */
    val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Missing extras or a missing status give null, which fails the SUCCESS check
                // below, so the broadcast is ignored.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
                if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
                    // Only the consent intent is forwarded, as an event for the UI to launch. The
                    // send runs inside a coroutine because the receiver callback is not one.
                    intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let {
                        viewModelScope.launch {
                            _viewEvent.send(OtpViewEvent.SmsRetrieverConsent(it))
                        }
                    }
                }
            }
        }
    }

    init {
        val phoneNumber = loginRepository.phoneNumber
        val method = loginRepository.deliveryMethod
        // Both values are required. If either is null, the screen cannot show where the code was
        // sent, so the user is redirected to login instead.
        if (phoneNumber != null && method != null) {
            _viewState.value = _viewState.value.copy(phoneNumber = phoneNumber, deliveryMethod = method.toEnum())
            startCountDown()
        } else {
            viewModelScope.launch {
                _viewEvent.send(OtpViewEvent.OpenLogin)
            }
        }
    }

    private fun startCountDown() {
        // Cancelling first means a repeated call restarts the full 60 seconds rather than leaving
        // an earlier countdown running.
        countDownCounter.cancel()
        countDownCounter.start()
    }

    fun codeReceived(code: String?) {
        // A null code leaves the state untouched and does not register.
        if (code != null) {
            _viewState.value = _viewState.value.copy(otpCode = code)
            register()
        }
    }

    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(dialog = null)
    }

    fun loadGateways() {
        viewModelScope.launch {
            // Clearing the dialog here also removes a partial-success dialog when this is reached
            // through partialSuccessOk.
            _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Loading, dialog = null)
            val result = loadGatewaysUseCase()
            when {
                // The paired gateway is made current before navigation, so the main screen opens
                // with it selected.
                result is Result.SomePaired -> {
                    setCurrentGateway(result.gatewayModel)
                    _viewEvent.send(OtpViewEvent.OpenMain)
                }
                // On either navigation event the screen is left in Loading.
                result == Result.NonePaired -> _viewEvent.send(OtpViewEvent.OpenPairing)
                // Errors here carry PAIRED_GATEWAYS, which tells them apart from the
                // REGISTER-tagged errors raised by register.
                result == Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = OtpScreenState.Content,
                        dialog = OtpDialog.ConnectionError(LastAction.PAIRED_GATEWAYS)
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        screenState = OtpScreenState.Content,
                        dialog = OtpDialog.UnknownError(LastAction.PAIRED_GATEWAYS)
                    )
                }
            }
        }
    }

    fun partialSuccessOk() {
        dismissDialog()
        loadGateways()
    }

    fun register() {
        // The code is captured before launching, so the value at call time is what gets
        // registered.
        val code = _viewState.value.otpCode
        viewModelScope.launch {
            // A codeError of 0 means no error message and clears any earlier one.
            _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Loading, codeError = 0, dialog = null)
            val result = registerUseCase(code)
            when {
                // loadGateways launches its own coroutine and keeps Loading. The final check below
                // therefore skips Success so it does not overwrite that state with Content.
                result == Success -> loadGateways()
                // Partial results are shown as dialogs, and partialSuccessOk then continues with
                // loadGateways.
                result is PartialSuccessMultiFail -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.PartialSuccessMultiFail(result.failedGatewayNames))
                }
                result is PartialSuccessOneFail -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.PartialSuccessOneFail(result.failedGatewayName))
                }
                result is AllGatewaysFail -> {
                    // Returning early keeps AllGwOffline as the screen state instead of resetting
                    // it to Content.
                    _viewState.value = _viewState.value.copy(screenState = OtpScreenState.AllGwOffline(result.failedGateways))
                    return@launch
                }
                // Wrong and expired codes clear the entered code and show a field error rather
                // than a dialog, so the user can type again.
                result == Error.WrongCode -> {
                    _viewState.value = _viewState.value.copy(
                        otpCode = "",
                        codeError = R.string.otp_error_wrong_code
                    )
                }
                result == Error.CodeExpired -> {
                    _viewState.value = _viewState.value.copy(
                        otpCode = "",
                        codeError = R.string.otp_error_expired_sms_code
                    )
                }
                result == Error.KeyStoreInitError -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.KeyStoreInitError)
                }
                result == Error.CertificateSaveError -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.Error(R.string.general_error_store_certificate))
                }
                result is Error.CredentialsExpired -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.CredentialsError(result.authProvider))
                }
                result is Error.Connection -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.ConnectionError(LastAction.REGISTER))
                }
                else -> {
                    _viewState.value = _viewState.value.copy(dialog = OtpDialog.UnknownError(LastAction.REGISTER))
                }
            }
            // Leave the loading state unless gateways are being loaded or all are offline
            if (result != Success && result !is AllGatewaysFail) {
                _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Content)
            }
        }
    }

    fun retrySignup(deliveryMethod: DeliveryMethod) {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Loading, dialog = null)
            // The delivery method is passed to the use case as its string form.
            val result = signUpUseCase(deliveryMethod.toString())
            if (result is SignUpUseCase.Result.Success) {
                // On success, the code and error are reset and the new delivery method is
                // recorded, then the cooldown restarts for the fresh code.
                _viewState.value = _viewState.value.copy(
                    screenState = OtpScreenState.Content,
                    otpCode = "",
                    codeError = 0,
                    deliveryMethod = deliveryMethod
                )
                startCountDown()
            } else {
                // These dialogs use the constructor's default last action, unlike those raised by
                // register and loadGateways.
                if (result is SignUpUseCase.Result.Error.Connection) {
                    _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Content, dialog = OtpDialog.ConnectionError())
                } else if (result is SignUpUseCase.Result.Error.CredentialsExpired) {
                    _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Content, dialog = OtpDialog.CredentialsError(result.authProvider))
                } else {
                    _viewState.value = _viewState.value.copy(screenState = OtpScreenState.Content, dialog = OtpDialog.UnknownError())
                }
            }
        }
    }

    fun updateCode(code: String) {
        // Input equal to the current code is ignored. This stops register from running again when
        // the UI reports the unchanged value.
        if (code == _viewState.value.otpCode) return
        // Input is capped at 6 characters. "1234567" becomes "123456" and triggers register, while
        // "12345" is only stored.
        val newValue = code.substring(0, min(code.length, 6))
        _viewState.value = _viewState.value.copy(otpCode = newValue)
        if (newValue.length == 6) register()
    }
}
