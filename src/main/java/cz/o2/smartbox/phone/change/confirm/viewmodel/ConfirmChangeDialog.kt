/*
 * Closed set of four dialog kinds, so an exhaustive when over it must handle each one.
 */
package cz.o2.smartbox.phone.change.confirm.viewmodel

import cz.o2.smartbox.core.enums.AuthProvider

sealed class ConfirmChangeDialog {

    /**
     * The only case that carries data.
     */
    data class CredentialsError(val authProvider: AuthProvider) : ConfirmChangeDialog()

    object ConnectionError : ConfirmChangeDialog()

    object RequestError : ConfirmChangeDialog()

    object UnknownError : ConfirmChangeDialog()

}
