/*
 * Immutable snapshot of a login screen's state: entered email and password, their validity flags,
 * error message resources, a newer-version notice flag and an optional error dialog.
 */
package cz.o2.smartbox.login.login.viewmodel

import androidx.annotation.StringRes
import cz.o2.smartbox.common.base.ScreenState

/**
 * Being a data class, changes are made with copy(); the defaults describe an empty, invalid form
 * shown as content, with no error dialog.
 */
data class LoginViewState(
        val screenState: ScreenState = ScreenState.CONTENT,

        val emailValid: Boolean = false,
        val passwordValid: Boolean = false,
        val email: String = "",
        val password: String = "",

        @StringRes val emailError: Int = 0,
        @StringRes val passwordError: Int = 0,

        val notifyNewerVersion: Boolean = false,

        val errorDialog: LoginErrorDialog? = null
)
