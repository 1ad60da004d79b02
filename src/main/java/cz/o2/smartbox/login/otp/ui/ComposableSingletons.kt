/*
 * Holds Compose lambdas that show parts of the OTP login screen with fixed sample data. The first
 * three lambdas are text labels for the offline-gateway error. The others each pair a content
 * lambda with a Scaffold-wrapping lambda: the OTP screen with a switchable delivery method, a code
 * field that keeps what is typed, and the all-gateways-fail screen. Local state is held only
 * through remember, so it lasts across recompositions.
 */
package cz.o2.smartbox.login.otp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.otp.viewmodel.DeliveryMethod
import cz.o2.smartbox.login.otp.viewmodel.OtpViewState

object ComposableSingletonsOtpScreenKt {
    /**
     * These RowScope lambdas fit row-scoped content slots, and each only shows a string resource.
     */
    @JvmField
    var lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.otp_error_gateways_offline_try_again))
    }

    @JvmField
    var lambda_2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.otp_error_gateways_offline_pair_new_box))
    }

    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.otp_error_gateways_offline_logout))
    }

    @JvmField
    var lambda_4: @Composable (PaddingValues) -> Unit = { _ ->
        Column {
            ScreenTitle(stringResource(R.string.otp_title))
            // The state is created only once, so the delivery method starts as TOTP once and
            // later selections survive recomposition.
            val deliveryMethodState = remember { mutableStateOf(DeliveryMethod.TOTP) }
            val method = deliveryMethodState.value
            // The cooldown stays at 50, and only the delivery method changes, read again from the
            // remembered state on each recomposition.
            val state = OtpViewState(retryCoolDownTimer = 50, deliveryMethod = method)
            // Typed code is dropped, so the screen's code value never changes.
            val onCodeChange: (String) -> Unit = { _: String -> }
            // The selection callback writes the state, which causes a recomposition with a new
            // OtpViewState.
            OtpScreenContent(state, onCodeChange, { selected: DeliveryMethod -> deliveryMethodState.value = selected })
        }
    }

    /**
     * Scaffold passes its PaddingValues to lambda_4, which ignores them.
     */
    @JvmField
    var lambda_5: @Composable () -> Unit = {
        Scaffold(content = lambda_4)
    }

    /**
     * The remembered text starts empty, and the callback stores each edit, so OtpCodeField shows
     * what was typed.
     */
    @JvmField
    var lambda_6: @Composable (PaddingValues) -> Unit = { _ ->
        val codeState = remember { mutableStateOf("") }
        val code = codeState.value
        OtpCodeField(code, { it: String -> codeState.value = it })
    }

    @JvmField
    var lambda_7: @Composable () -> Unit = {
        Scaffold(content = lambda_6)
    }

    @JvmField
    var lambda_8: @Composable (PaddingValues) -> Unit = { _ ->
        Column {
            // The three callbacks are empty, so its actions do nothing here.
            AllGatewaysFailScreen(listOf("Alex"),
                    {}, {},
                    {})
        }
    }

    @JvmField
    var lambda_9: @Composable () -> Unit = {
        Scaffold(content = lambda_8)
    }
}
