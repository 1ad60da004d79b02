/*
 * Closed set of login failure dialogs, so a when over it must cover every case.
 */
package cz.o2.smartbox.login.login.viewmodel

import cz.o2.smartbox.core.enums.AuthProvider

sealed class LoginErrorDialog {

    data class CredentialsError(val authProvider: AuthProvider): LoginErrorDialog()

    object RequestError: LoginErrorDialog()

    object ConnectionError: LoginErrorDialog()

    object UnknownError: LoginErrorDialog()

    /**
     * Carries its message as an Int string id.
     */
    data class Error(val stringId: Int): LoginErrorDialog()
}
