/*
 * Events for the phone number view; ChangeStep carries the ChangeNumberStep to switch to.
 */
package cz.o2.smartbox.phone.change.number.viewmodel

import cz.o2.smartbox.phone.change.ChangeNumberStep

sealed class PhoneNumberViewEvent {
    data class ChangeStep(val step: ChangeNumberStep) : PhoneNumberViewEvent()
}
