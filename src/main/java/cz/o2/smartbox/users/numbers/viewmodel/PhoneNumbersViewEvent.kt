/*
 * Two one-off events with no payload: close the sheet or show the add-number sheet.
 */
package cz.o2.smartbox.users.numbers.viewmodel

sealed class PhoneNumbersViewEvent {
    object CloseSheet : PhoneNumbersViewEvent()
    object ShowAddNumberSheet : PhoneNumbersViewEvent()
}
