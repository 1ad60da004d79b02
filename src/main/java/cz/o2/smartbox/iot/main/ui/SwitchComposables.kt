package cz.o2.smartbox.iot.main.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.o3_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.core.db.model.OnOffState

import d2.d_2

import k0.d3_2
import k0.i_2

import r0.b_2

import v0.a_2
import v0.f_2

import x.d1_2
import x.e_2
import x.r_2

/**
 * Holds the composable lambdas for the switch previews, each created once and wrapped with a fixed
 * key so recomposition can reuse it.
 */
internal object SwitchComposables {
    internal val lambda_1: (i_2, Int) -> Unit = b_2.c(-1108700676, { composer: i_2, _: Int ->
        if (composer.r()) {
            composer.x()
            return@c
        }
        // One switch row that is on, shows a "23W" value and has empty callbacks.
        SwitchContent(
            "Switch 321321",
            "23W",
            true,
            true,
            OnOffState.ON,
            { _: Boolean -> },
            {},
            {},
            composer,
            14380470,
        )
    }, false)

    /**
     * Lays out four switch variants stacked in a column, each with a long name so overflow shows.
     */
    internal val lambda_2: (d1_2, i_2, Int) -> Unit = b_2.c(-794861433, { it: d1_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
            return@c
        }
        // Emits a layout node that stacks the switch variants below each other
        composer.e(-483455358)
        val modifier = f_2.a_2.a
        val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
        composer.e(-1323940314)
        val density = composer.I(v1_2.e_4) as d_2
        val direction = composer.I(v1_2.k_3) as LayoutDirection
        val viewConfiguration = composer.I(v1_2.p_3) as i5_2
        val nodeFactory = g_2.a_2.b_4
        val content = u_2.b(modifier)
        // The node can only be emitted when the applier is a k0.d_2; otherwise it throws before
        // any node is started.
        if (composer.t() !is k0.d_2) {
            k0.g_2.a()
            throw NullPointerException()
        }
        composer.q()
        // A new node is created with the factory while inserting; otherwise the existing node is
        // reused.
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.z()
        }
        composer.s()
        // Density, direction and measure policy are set on the node before the children run, so
        // they measure with the current values.
        d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
        d3_2.a(composer, density, g_2.a_2.d_4)
        d3_2.a(composer, direction, g_2.a_2.f)
        c_2.b(0, content, v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
        SwitchContent(
            "Power sensor has really long name and overflows",
            "23W",
            true,
            true,
            OnOffState.ON,
            { _: Boolean -> },
            {},
            {},
            composer,
            14380470,
        )
        // A null value stands for a switch with no reading shown, here with the switch off.
        SwitchContent(
            "Power sensor has really long name and overflows",
            null,
            true,
            true,
            OnOffState.OFF,
            { _: Boolean -> },
            {},
            {},
            composer,
            14380470,
        )
        // The LOADING state with a value shown.
        SwitchContent(
            "Power sensor has really long name and overflows",
            "23W",
            true,
            true,
            OnOffState.LOADING,
            { _: Boolean -> },
            {},
            {},
            composer,
            14380470,
        )
        // The third argument is false here; the other rows pass true.
        SwitchContent(
            "Power sensor has really long name and overflows",
            "23W",
            false,
            true,
            OnOffState.ON,
            { _: Boolean -> },
            {},
            {},
            composer,
            14380470,
        )
        // Closes the groups opened above; each e() call needs a matching close, otherwise the
        // composer's group structure breaks.
        n0_2.d(composer)
    }, false)

    /**
     * Wraps the column content lambda_2 in o3_2, passing defaults for every other parameter.
     */
    internal val lambda_3: (i_2, Int) -> Unit = b_2.c(1310183941, { composer: i_2, changed: Int ->
        if ((changed and 0x0000000b) == 2 && composer.r()) {
            composer.x()
            return@c
        }
        o3_2.a(
            null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            lambda_2, composer, 0, 12582912, 131071,
        )
    }, false)
}
