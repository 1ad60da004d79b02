/*
 * One-off events the view model sends: a step change carrying the next ChangeNumberStep, or
 * CommitAutoFill after O2 login succeeds.
 */
package cz.o2.smartbox.phone.change.login.viewmodel

import cz.o2.smartbox.phone.change.ChangeNumberStep

sealed class ConfirmLoginViewEvent {
    data class ChangeStep(val step: ChangeNumberStep) : ConfirmLoginViewEvent()
    object CommitAutoFill : ConfirmLoginViewEvent()
}
