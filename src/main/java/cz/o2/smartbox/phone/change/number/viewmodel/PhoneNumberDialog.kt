/*
 * Closed set of dialogs for the phone number step; only Error carries its own message id.
 */
package cz.o2.smartbox.phone.change.number.viewmodel

sealed class PhoneNumberDialog {
    object ConnectionError : PhoneNumberDialog()
    object RequestError : PhoneNumberDialog()
    data class Error(val stringId: Int) : PhoneNumberDialog()
    object UnknownError : PhoneNumberDialog()
}
