package cz.o2.smartbox.pair.device.signal.ui

import androidx.compose.material.c_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.network.entity.WifiSignalEnum

import d2.d_2

import k0.d3_2
import k0.i_2

import r0.b_2

import v0.a_2
import v0.f_2

import x.e_2
import x.r_2
import x.j_2
import x.s1_2

/**
 * Each property holds one fixed lambda, so every use shares the same instance instead of
 * allocating a new one.
 */
internal object `ComposableSingletons$BoosterSignalActivityKt` {
    /**
     * The integer passed to b_2.c is a fixed key for this lambda and must differ from the other
     * three.
     */
    internal val lambda_1: Function2<i_2, Int, Unit> =
        b_2.c(
            141142411,
            { composer: i_2, changed: Int ->
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    // Draws only a fixed 40f value on f_2.a_2.a and passes 6 as the flags
                    // argument.
                    j_2.a(s1_2.g(s1_2.h(f_2.a_2.a, 40f)), composer, 6)
                }
            },
            false,
        )

    /**
     * Same shape as lambda_3 and lambda_4, differing only in its key and the WifiSignalEnum value
     * it shows.
     */
    internal val lambda_2: Function2<i_2, Int, Unit> =
        b_2.c(
            -458280853,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    // The two e() calls open groups that the E(), F(), E(), E() calls at the end
                    // close in reverse order. Adding or removing a call on either side breaks that
                    // pairing.
                    composer.e(-483455358)
                    val modifier = f_2.a_2.a
                    val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
                    composer.e(-1323940314)
                    val density = composer.I(v1_2.e_4) as d_2
                    val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                    val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                    val constructor = g_2.a_2.b_4
                    val materialized = u_2.b(modifier)
                    // The node-emitting steps below run only after this check on the composer's
                    // t() value.
                    if (composer.t() !is k0.d_2) {
                        k0.g_2.a()
                    }
                    // Emit the layout node that wraps the content.
                    composer.q()
                    // The constructor is handed to u() only on the l() branch. Otherwise z() is
                    // called and no constructor is passed.
                    if (composer.l()) {
                        composer.u(constructor)
                    } else {
                        composer.z()
                    }
                    composer.s()
                    // Measure policy, density and layout direction are each written with their own
                    // g_2.a_2 key. Keep every value matched to its key.
                    d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                    d3_2.a(composer, density, g_2.a_2.d_4)
                    d3_2.a(composer, layoutDirection, g_2.a_2.f)
                    // The string "composer" and 2058660585 are passed unchanged; they belong with
                    // the group closes below.
                    c_2.b(0, materialized, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
                    // Shows the SIGNAL_LOW state with flags 54; the rest of this body is the same
                    // as in lambda_3 and lambda_4.
                    BoosterSignalContent(x.u_2.a, WifiSignalEnum.SIGNAL_LOW, composer, 54)
                    composer.E()
                    composer.F()
                    composer.E()
                    composer.E()
                }
            },
            false,
        )

    internal val lambda_3: Function2<i_2, Int, Unit> =
        b_2.c(
            -324484395,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    composer.e(-483455358)
                    val modifier = f_2.a_2.a
                    val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
                    composer.e(-1323940314)
                    val density = composer.I(v1_2.e_4) as d_2
                    val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                    val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                    val constructor = g_2.a_2.b_4
                    val materialized = u_2.b(modifier)
                    if (composer.t() !is k0.d_2) {
                        k0.g_2.a()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.u(constructor)
                    } else {
                        composer.z()
                    }
                    composer.s()
                    d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                    d3_2.a(composer, density, g_2.a_2.d_4)
                    d3_2.a(composer, layoutDirection, g_2.a_2.f)
                    c_2.b(0, materialized, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
                    // Only the WifiSignalEnum value changes here, SIGNAL_3 instead of SIGNAL_LOW.
                    BoosterSignalContent(x.u_2.a, WifiSignalEnum.SIGNAL_3, composer, 54)
                    composer.E()
                    composer.F()
                    composer.E()
                    composer.E()
                }
            },
            false,
        )

    internal val lambda_4: Function2<i_2, Int, Unit> =
        b_2.c(
            1314677770,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    composer.e(-483455358)
                    val modifier = f_2.a_2.a
                    val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
                    composer.e(-1323940314)
                    val density = composer.I(v1_2.e_4) as d_2
                    val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                    val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                    val constructor = g_2.a_2.b_4
                    val materialized = u_2.b(modifier)
                    if (composer.t() !is k0.d_2) {
                        k0.g_2.a()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.u(constructor)
                    } else {
                        composer.z()
                    }
                    composer.s()
                    d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                    d3_2.a(composer, density, g_2.a_2.d_4)
                    d3_2.a(composer, layoutDirection, g_2.a_2.f)
                    c_2.b(0, materialized, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
                    // Only the WifiSignalEnum value changes here, SIGNAL_1.
                    BoosterSignalContent(x.u_2.a, WifiSignalEnum.SIGNAL_1, composer, 54)
                    composer.E()
                    composer.F()
                    composer.E()
                    composer.E()
                }
            },
            false,
        )
}
