/*
 * Immutable state for the change-confirmation screen, with every field defaulting to content,
 * empty strings, zero or no dialog.
 */
package cz.o2.smartbox.phone.change.confirm.viewmodel

import cz.o2.smartbox.common.base.ScreenState

data class ConfirmChangeViewState(
    val screenState: ScreenState = ScreenState.CONTENT,
    val smsCode: String = "",
    val phoneNumber: String = "",
    val smsCodeError: Int = 0,
    val dialog: ConfirmChangeDialog? = null,
    val retryCoolDownTimer: Int = 0
)
