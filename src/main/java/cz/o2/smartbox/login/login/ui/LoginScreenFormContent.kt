/*
 * Renders the login form from one LoginViewState snapshot as a callable composable: the email
 * field, a padded divider, then the password field, centred horizontally. Edits flow back through
 * the email and password callbacks, and the password field also receives the O2 login click.
 */
package cz.o2.smartbox.login.login.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.login.login.viewmodel.LoginViewState

/**
 * Column of email field, divider and password field; dirty carries the caller's change bits for
 * the callbacks.
 */
internal class LoginScreenFormContent(
    private val uiState: LoginViewState,
    private val onEmailChange: (String) -> Unit,
    private val dirty: Int,
    private val onPasswordChange: (String) -> Unit,
    private val onO2LoginClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            EmailField(
                uiState.email,
                uiState.emailError != 0,
                onEmailChange
            )
            StyledDivider(modifier.padding(horizontal = 16.dp))
            PasswordField(
                uiState.password,
                onPasswordChange,
                onO2LoginClick
            )
        }
    }
}
