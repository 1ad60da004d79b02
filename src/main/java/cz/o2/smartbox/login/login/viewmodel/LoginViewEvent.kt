/*
 * Login navigation events; both carry a commitAutoFill flag for the next screen.
 */
package cz.o2.smartbox.login.login.viewmodel

sealed class LoginViewEvent {

    data class OpenCodeScreen(val commitAutoFill: Boolean): LoginViewEvent()
    data class OpenPhoneScreen(val commitAutoFill: Boolean): LoginViewEvent()
}
