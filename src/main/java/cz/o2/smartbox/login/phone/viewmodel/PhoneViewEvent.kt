/*
 * Sealed event type with one case, a request to open the code screen.
 */
package cz.o2.smartbox.login.phone.viewmodel

sealed class PhoneViewEvent {
    object OpenCodeScreen : PhoneViewEvent()
}
