/*
 * Calls requestFocus on the stored requester; OtpCodeFieldLayout runs this as a SideEffect after
 * composition.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.compose.ui.focus.FocusRequester

internal class RequestFocusAction(private val focusRequester: FocusRequester) : () -> Unit {
    override fun invoke() {
        this@RequestFocusAction.focusRequester.requestFocus()
    }
}
