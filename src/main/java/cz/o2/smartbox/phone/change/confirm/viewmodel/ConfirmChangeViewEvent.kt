/*
 * Sealed pair of events: an Intent for SMS retriever consent, or success carrying the phone
 * number.
 */
package cz.o2.smartbox.phone.change.confirm.viewmodel

import android.content.Intent

sealed class ConfirmChangeViewEvent {

    data class SmsRetrieverConsent(val intent: Intent) : ConfirmChangeViewEvent()

    data class Success(val phoneNumber: String) : ConfirmChangeViewEvent()

}
