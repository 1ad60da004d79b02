/*
 * Events separate from OtpViewState; SmsRetrieverConsent wraps an Intent for the SMS consent
 * prompt.
 */
package cz.o2.smartbox.login.otp.viewmodel

import android.content.Intent

sealed class OtpViewEvent {
    object OpenMain : OtpViewEvent()
    object OpenLogin : OtpViewEvent()
    object OpenPairing : OtpViewEvent()
    data class SmsRetrieverConsent(val intent: Intent) : OtpViewEvent()
}
