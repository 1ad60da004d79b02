package cz.o2.smartbox.login.otp.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.android.gms.internal.firebase_auth_api.k4_2
import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.common.compose.ui.ScreenTitleKt
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.otp.viewmodel.DeliveryMethod
import cz.o2.smartbox.login.otp.viewmodel.OtpViewState

import d2.d_2

import k0.d3_2
import k0.i_2
import k0.k1_2

import r0.b_2

import u.w_2

import v0.f_2

import x.d1_2
import x.e_2
import x.n1_2
import x.r_2

object `ComposableSingletons$OtpScreenKt` {
    @JvmField
    var lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(-663861514, { _: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            // Every optional argument is left at its default; only the string resource differs
            // between lambda_1, lambda_2 and lambda_3.
            r6_2.b(w_2.c(R.string.otp_error_gateways_offline_try_again, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    var lambda_2: Function3<n1_2, i_2, Int, Unit> = b_2.c(-214551960, { _: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(w_2.c(R.string.otp_error_gateways_offline_pair_new_box, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    var lambda_3: Function3<n1_2, i_2, Int, Unit> = b_2.c(1055747359, { _: n1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            r6_2.b(w_2.c(R.string.otp_error_gateways_offline_logout, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }, false)

    @JvmField
    var lambda_4: Function3<d1_2, i_2, Int, Unit> = b_2.c(-408284845, { _: d1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            // Column: measure policy, layout node and its content
            composer.e(-483455358)
            // The same modifier value is used both for the content lookup below and for nothing
            // else, so changing it here changes only this column.
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, v0.a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val direction = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
            // The composer's applier must be a k0.d_2 before any node is emitted; otherwise
            // k0.g_2.a() is called first.
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
            }
            composer.q()
            // A new node is created from nodeFactory only on the branch where composer.l() is
            // true; the other branch reuses the existing one, so nodeFactory must stay side-effect
            // free.
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            // Measure policy, density and layout direction are written in this order before the
            // content call, so the node is configured before children are added.
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, direction, g_2.a_2.f)
            c_2.b(0, content, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
            val columnScope = x.u_2.a
            ScreenTitleKt.ScreenTitle(w_2.c(R.string.otp_title, composer), null, null, composer, 0, 6)
            composer.e(-492369756)
            var remembered = composer.f()
            val empty = i_2.a_2.a
            // The slot is filled only when it still holds the empty sentinel, so the delivery
            // method starts as TOTP once and later selections survive recomposition.
            if (remembered === empty) {
                remembered = k4_2.e(DeliveryMethod.TOTP)
                composer.A(remembered)
            }
            composer.E()
            @Suppress("UNCHECKED_CAST")
            val deliveryMethodState = remembered as k1_2<DeliveryMethod>
            val method = deliveryMethodState.getValue()
            // Only the delivery method comes from state; every other field is fixed, so the sample
            // shows just method switching.
            val state = OtpViewState(null, null, null, 0, 50, false, method, null, 175, null)
            // Code input is ignored here, so typing in this sample changes nothing.
            val onCodeChange: Function1<String, Unit> = { _: String -> }
            // remembered callback is recreated only when the state holder changes
            composer.e(1157296644)
            // composer.H is asked about the holder object, not its current value, so a new
            // selection does not rebuild the callback.
            val stateChanged = composer.H(deliveryMethodState)
            var onMethodChange = composer.f()
            if (stateChanged || onMethodChange === empty) {
                onMethodChange = { selected: DeliveryMethod -> deliveryMethodState.setValue(selected) }
                composer.A(onMethodChange)
            }
            composer.E()
            @Suppress("UNCHECKED_CAST")
            OtpScreenKt.OtpScreenContent(columnScope, state, onCodeChange, onMethodChange as Function1<DeliveryMethod, Unit>, composer, 390)
            n0_2.d(composer)
        }
    }, false)

    @JvmField
    var lambda_5: Function2<i_2, Int, Unit> = b_2.c(-1680857903, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            // lambda_4 is read through its getter inside the body, at call time, so reassigning
            // the field changes what this wrapper shows, and field order in the object does not
            // matter.
            o3_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    `ComposableSingletons$OtpScreenKt`.`getLambda_4$feature_login_release`(), composer, 0, 12582912,
                    131071)
        }
    }, false)

    @JvmField
    var lambda_6: Function3<d1_2, i_2, Int, Unit> = b_2.c(-1169550606, { _: d1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            composer.e(-492369756)
            var remembered = composer.f()
            val empty = i_2.a_2.a
            // The code starts as an empty string and is set only the first time, so typed input is
            // kept across recompositions.
            if (remembered === empty) {
                remembered = k4_2.e("")
                composer.A(remembered)
            }
            composer.E()
            @Suppress("UNCHECKED_CAST")
            val codeState = remembered as k1_2<String>
            val code = codeState.getValue()
            composer.e(1157296644)
            // The change callback is rebuilt only when the holder itself changes or when the slot
            // is still empty.
            val stateChanged = composer.H(codeState)
            var onCodeChange = composer.f()
            if (stateChanged || onCodeChange === empty) {
                onCodeChange = { it: String -> codeState.setValue(it) }
                composer.A(onCodeChange)
            }
            composer.E()
            @Suppress("UNCHECKED_CAST")
            OtpScreenKt.OtpCodeField(code, onCodeChange as Function1<String, Unit>, composer, 0)
        }
    }, false)

    @JvmField
    var lambda_7: Function2<i_2, Int, Unit> = b_2.c(-415568400, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            o3_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    `ComposableSingletons$OtpScreenKt`.`getLambda_6$feature_login_release`(), composer, 0, 12582912,
                    131071)
        }
    }, false)

    @JvmField
    var lambda_8: Function3<d1_2, i_2, Int, Unit> = b_2.c(1156256641, { _: d1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            // Column: measure policy, layout node and its content
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, v0.a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val direction = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            val nodeFactory = g_2.a_2.b_4
            val content = u_2.b(modifier)
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
            }
            composer.q()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, direction, g_2.a_2.f)
            c_2.b(0, content, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
            // All three actions are empty lambdas, so the buttons in this sample do nothing when
            // pressed; the list holds a single fixed entry.
            OtpScreenKt.AllGatewaysFailScreen(x.u_2.a, listOf("Alex"),
                    {}, {},
                    {}, composer, 28086)
            n0_2.d(composer)
        }
    }, false)

    @JvmField
    var lambda_9: Function2<i_2, Int, Unit> = b_2.c(-116316417, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            composer.x()
        } else {
            // This wrapper reads lambda_8 at call time, just as lambda_5 and lambda_7 read their
            // content lambdas.
            o3_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    `ComposableSingletons$OtpScreenKt`.`getLambda_8$feature_login_release`(), composer, 0, 12582912,
                    131071)
        }
    }, false)

    /**
     * Each getter returns the current field value; because the fields are mutable, a caller sees
     * any reassignment made before the call.
     */
    fun `getLambda_1$feature_login_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$feature_login_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_2
    }

    fun `getLambda_3$feature_login_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_3
    }

    fun `getLambda_4$feature_login_release`(): Function3<d1_2, i_2, Int, Unit> {
        return lambda_4
    }

    fun `getLambda_5$feature_login_release`(): Function2<i_2, Int, Unit> {
        return lambda_5
    }

    fun `getLambda_6$feature_login_release`(): Function3<d1_2, i_2, Int, Unit> {
        return lambda_6
    }

    fun `getLambda_7$feature_login_release`(): Function2<i_2, Int, Unit> {
        return lambda_7
    }

    fun `getLambda_8$feature_login_release`(): Function3<d1_2, i_2, Int, Unit> {
        return lambda_8
    }

    fun `getLambda_9$feature_login_release`(): Function2<i_2, Int, Unit> {
        return lambda_9
    }
}
