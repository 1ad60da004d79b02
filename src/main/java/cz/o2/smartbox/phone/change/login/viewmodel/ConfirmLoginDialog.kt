/*
 * Dialogs ConfirmLoginViewModel puts into its view state: three fixed failure kinds, and Error
 * carrying a message string resource.
 */
package cz.o2.smartbox.phone.change.login.viewmodel

import androidx.annotation.StringRes

sealed class ConfirmLoginDialog {
    object ConnectionError : ConfirmLoginDialog()
    object RequestError : ConfirmLoginDialog()
    object UnknownError : ConfirmLoginDialog()
    data class Error(@StringRes val stringId: Int) : ConfirmLoginDialog()
}
