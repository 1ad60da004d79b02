/*
 * Supplies reusable composable lambdas for the login screen: three button labels read from string
 * resources, and a Scaffold-wrapped screen. lambda_5 hands lambda_4 to the Scaffold. lambda_4
 * builds a LoginViewState from remembered email and password and passes it to LoginScreenContent.
 * The two text callbacks write edits back to that state, so each keystroke recomposes the screen
 * with the new text, while both fields are always marked valid.
 */
package cz.o2.smartbox.login.login.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.login.viewmodel.LoginViewState

object ComposableSingletonsLoginScreenKt {
	/**
	 * Each label takes a RowScope receiver, the shape a Material button's content slot expects.
	 */
	internal val lambda_1: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.login_button_company))
	}
	internal val lambda_2: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.general_button_cancel))
	}
	internal val lambda_3: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.login_create_o2id_button_call))
	}

	// Login screen content backed by locally remembered email and password state.
	internal val lambda_4: @Composable (PaddingValues) -> Unit = { _ ->
		// remember keeps the stored state across recompositions, so typed text survives.
		val email = remember { mutableStateOf("") }
		val password = remember { mutableStateOf("") }

		val viewState: LoginViewState =
			LoginViewState(
				email = email.value,
				password = password.value,
				emailValid = true,
				passwordValid = true
			)

		LoginScreenContent(
			viewState,
			{ it: String -> email.value = it },
			{ it: String -> password.value = it },
			{},
			{},
			{},
			{},
			{}
		)
	}
	/**
	 * Scaffold passes its inner padding to lambda_4, which ignores it.
	 */
	internal val lambda_5: @Composable () -> Unit = {
		Scaffold(content = lambda_4)
	}
}
