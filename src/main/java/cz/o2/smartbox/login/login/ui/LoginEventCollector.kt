/*
 * Collects login view events and turns each one into navigation. Either event first commits the
 * pending autofill when its flag is set, then navigates to the otp or phone route.
 */
package cz.o2.smartbox.login.login.ui

import androidx.navigation.NavController
import cz.o2.smartbox.login.login.viewmodel.LoginViewEvent
import cz.o2.smartbox.login.util.AutoFillWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class LoginEventCollector(
    private val autoFillWrapper: AutoFillWrapper,
    private val navController: NavController
) : FlowCollector<LoginViewEvent> {

    override suspend fun emit(value: LoginViewEvent) {
        when (value) {
            is LoginViewEvent.OpenCodeScreen -> {
                // Autofill is committed before navigate, and only when the event asks for it.
                if (value.commitAutoFill) {
                    autoFillWrapper.commit()
                }

                navController.navigate("otp")
            }
            is LoginViewEvent.OpenPhoneScreen -> {
                if (value.commitAutoFill) {
                    autoFillWrapper.commit()
                }

                navController.navigate("phone")
            }
        }
    }
}
