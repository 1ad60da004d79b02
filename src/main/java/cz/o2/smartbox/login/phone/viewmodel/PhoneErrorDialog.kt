/*
 * Sealed set of error dialogs for the phone step, so a `when` over them can be exhaustive.
 */
package cz.o2.smartbox.login.phone.viewmodel

import cz.o2.smartbox.core.enums.AuthProvider

sealed class PhoneErrorDialog {
    /**
     * Only this case carries data: the provider involved.
     */
    data class CredentialsError(val authProvider: AuthProvider) :
        PhoneErrorDialog()

    object PhoneNumberRestricted : PhoneErrorDialog()

    object RequestError : PhoneErrorDialog()

    object ConnectionError : PhoneErrorDialog()
}
