/*
 * Closed set of dialogs the phone numbers screen can show; only RemoveConfirm carries data, the
 * number.
 */
package cz.o2.smartbox.users.numbers.viewmodel

sealed class PhoneNumbersDialog {

    object ConnectionError : PhoneNumbersDialog()

    data class RemoveConfirm(val number: String) : PhoneNumbersDialog()

    object RequestError : PhoneNumbersDialog()

    object UnknownError : PhoneNumbersDialog()
}
