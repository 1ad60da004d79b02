/*
 * Confirms a phone number change with an SMS code and keeps the screen's Compose state in step.
 * When the view model is created it stores the number in the state and starts a 60-second retry
 * cooldown. A code can come from typing or from the SMS consent flow, and either path calls
 * ConfirmUpdate. The result becomes a dialog, an inline error string resource, or a Success event.
 * retryUpdate asks Update to resend the code and restarts the cooldown when that succeeds. Each
 * change copies the shared _viewState, and one-off actions go out through _viewEvent.
 */
package cz.o2.smartbox.phone.change.confirm.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import cz.o2.smartbox.common.base.BaseComposeViewModel
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.phone.change.R
import cz.o2.smartbox.phone.change.domain.PhoneNumberUseCase.ConfirmUpdate
import cz.o2.smartbox.phone.change.domain.PhoneNumberUseCase.Update
import kotlinx.coroutines.launch
import kotlin.math.ceil

class ConfirmChangeViewModel(
    private val authEntity: AuthEntity,
    private val phoneNumber: String,
    private val updateNumber: Update,
    private val confirmUpdate: ConfirmUpdate,
    private val _viewState: MutableState<ConfirmChangeViewState> = mutableStateOf(
        ConfirmChangeViewState()
    )
) : BaseComposeViewModel<ConfirmChangeViewEvent, ConfirmChangeViewState>(viewState = _viewState) {
    /**
     * Ticks every second for 60 seconds. ceil rounds the remaining time up, so 59400 ms shows 60
     * and 400 ms shows 1. onFinish then sets 0.
     */
    private val countDownCounter = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            _viewState.value = _viewState.value.copy(
                retryCoolDownTimer = ceil(millisUntilFinished / 1000f).toInt()
            )
        }

        override fun onFinish() {
            _viewState.value = _viewState.value.copy(
                retryCoolDownTimer = 0
            )
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so countDownCounter must
     * stay declared above this block, or startCountDown would see it still unset.
     */
    init {
        _viewState.value = _viewState.value.copy(
            phoneNumber = phoneNumber
        )
        startCountDown()
    }

    /**
     * Acts only on an SMS_RETRIEVED broadcast whose status is SUCCESS and that carries a consent
     * intent. That intent goes out as an event, because launching it needs the UI.
     */
    val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

                if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
                    // Get consent intent
                    val consentIntent =
                        intent.extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    consentIntent?.let {
                        // The channel send suspends, so it runs in viewModelScope instead of on
                        // the receiver's callback.
                        viewModelScope.launch {
                            _viewEvent.send(
                                ConfirmChangeViewEvent.SmsRetrieverConsent(it)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A value equal to the stored code does nothing. Longer input is cut to six characters, so
     * "1234567" becomes "123456", and exactly six characters submit the code at once. Shorter
     * input is only stored.
     */
    fun updateCode(code: String) {
        if (code != _viewState.value.smsCode) {
            val max = kotlin.math.min(code.length, 6)
            val processedValue = code.substring(0, max)
            _viewState.value = _viewState.value.copy(
                smsCode = processedValue
            )
            if (processedValue.length == 6) confirmChange()
        }
    }

    /**
     * Shows loading and clears the field error (0 means none) before the call. It then reads the
     * code back from state, so both callers submit what they last stored.
     */
    private fun confirmChange() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING,
                smsCodeError = 0
            )
            val code = _viewState.value.smsCode
            when (val result = confirmUpdate(authEntity, phoneNumber, code)) {
                ConfirmUpdate.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.ConnectionError
                    )
                }
                is ConfirmUpdate.Result.Error.CredentialsExpired -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.CredentialsError(result.authProvider)
                    )
                }
                ConfirmUpdate.Result.Error.Request -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.RequestError
                    )
                }
                ConfirmUpdate.Result.Error.Unknown -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.UnknownError
                    )
                }
                // Code problems show as an error under the field. Every other failure opens a
                // dialog.
                ConfirmUpdate.Result.Error.WrongCode -> {
                    _viewState.value = _viewState.value.copy(
                        smsCodeError = R.string.otp_error_wrong_code
                    )
                }
                ConfirmUpdate.Result.Error.CodeExpired -> {
                    _viewState.value = _viewState.value.copy(
                        smsCodeError = R.string.otp_error_expired_sms_code
                    )
                }
                // Success only sends the event. The state change after the when still returns the
                // screen to CONTENT.
                ConfirmUpdate.Result.Success -> {
                    _viewEvent.send(ConfirmChangeViewEvent.Success(phoneNumber))
                }
            }
            // Runs after every result branch, so loading never stays on.
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT
            )
        }
    }

    /**
     * A null code is ignored. Unlike updateCode, there is no length check or truncation here, so
     * any received code is submitted as it is.
     */
    fun codeReceived(code: String?) {
        code?.let {
            _viewState.value = _viewState.value.copy(
                smsCode = it
            )
            confirmChange()
        }
    }

    fun retryUpdate() {
        viewModelScope.launch {
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.LOADING
            )
            val result = updateNumber(phoneNumber)
            // Any other Update error falls through to else and shows the unknown-error dialog.
            when (result) {
                Update.Result.Success -> {
                    startCountDown()
                }
                Update.Result.Error.Connection -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.ConnectionError
                    )
                }
                Update.Result.Error.Request -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.RequestError
                    )
                }
                else -> {
                    _viewState.value = _viewState.value.copy(
                        dialog = ConfirmChangeDialog.UnknownError
                    )
                }
            }
            _viewState.value = _viewState.value.copy(
                screenState = ScreenState.CONTENT
            )
        }
    }

    /**
     * Cancelling first makes a restart begin again from the full 60 seconds, not run beside the
     * old countdown.
     */
    private fun startCountDown() {
        countDownCounter.cancel()
        countDownCounter.start()
    }

    /**
     * Clears whichever dialog is showing and leaves the code and its field error as they are.
     */
    fun dismissDialog() {
        _viewState.value = _viewState.value.copy(
            dialog = null
        )
    }
}
