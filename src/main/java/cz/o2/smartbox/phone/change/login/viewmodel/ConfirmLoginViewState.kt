/*
 * Immutable snapshot of a login confirmation form: the typed credentials, their error ids and
 * validity flags, the sign-in provider and any pending dialog.
 */
package cz.o2.smartbox.phone.change.login.viewmodel

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.core.enums.AuthProvider

/**
 * As a data class, it changes only through copy(), which returns a new state.
 */
data class ConfirmLoginViewState(
    val screenState: ScreenState = ScreenState.CONTENT,

    val email: String = "",
    val emailError: Int = 0,
    val passwordError: Int = 0,
    val password: String = "",

    val emailValid: Boolean = false,
    val passwordValid: Boolean = false,

    val authProvider: AuthProvider = AuthProvider.O2CAS,

    val dialog: ConfirmLoginDialog? = null,
)
