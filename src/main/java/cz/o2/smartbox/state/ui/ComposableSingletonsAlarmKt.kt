package cz.o2.smartbox.state.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.core.enums.SecurityState
import d2.d_2
import d2.q_2
import k0.d3_2
import k0.i_2
import r0.b_2
import u.w_2
import v0.a_2
import v0.f_2
import x.d1_2
import x.e_2
import x.n1_2
import x.r_2

internal object `ComposableSingletons$AlarmKt` {
    /**
     * The button label text is rendered at size 11 from the activate string resource. The other
     * text parameters are left at their defaults.
     */
    internal val `lambda-1`: Function3<n1_2, i_2, Int, Unit> = b_2.c(-1526216694, { it: n1_2, composeLoggerFactory: i_2, i1: Int ->
        if ((i1 and 81) == 16 && composeLoggerFactory.r()) {
            composeLoggerFactory.x()
        } else {
            r6_2.b(
                w_2.c(cz.o2.smartbox.state.R.string.menu_services_activate, composeLoggerFactory),
                null,
                0L,
                q_2.b(11),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composeLoggerFactory,
                3072,
                0,
                131062
            )
        }
    }, false)

    /**
     * This lambda deliberately emits nothing when it is not skipped, so it composes no content.
     */
    internal val `lambda-2`: Function2<i_2, Int, Unit> = b_2.c(-1148326452, { it: i_2, i1: Int ->
        if ((i1 and 11) == 2 && it.r()) {
            it.x()
        } else {
        }
    }, false)

    internal val `lambda-3`: Function3<d1_2, i_2, Int, Unit> = b_2.c(172075824, { it: d1_2, composeLoggerFactory: i_2, i1: Int ->
        if ((i1 and 81) == 16 && composeLoggerFactory.r()) {
            composeLoggerFactory.x()
        } else {
            // Inline expansion of a column layout holding all alarm previews
            composeLoggerFactory.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composeLoggerFactory)
            composeLoggerFactory.e(-1323940314)
            val density = composeLoggerFactory.I(v1_2.e_4) as d_2
            val direction = composeLoggerFactory.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composeLoggerFactory.I(v1_2.p_3) as i5_2
            val constructor = g_2.a_2.b_4
            val skippableUpdate = u_2.b(modifier)
            // The node can only be emitted into the expected applier type; otherwise an exception
            // is thrown before any node exists.
            if (composeLoggerFactory.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composeLoggerFactory.q()
            // A fresh node is created only while inserting; during recomposition the current node
            // is reused.
            if (composeLoggerFactory.l()) {
                composeLoggerFactory.u(constructor)
            } else {
                composeLoggerFactory.z()
            }
            composeLoggerFactory.s()
            // Node properties are set after s() and before the children compose. Child measurement
            // therefore sees the final measure policy, density and direction.
            d3_2.a(composeLoggerFactory, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composeLoggerFactory, density, g_2.a_2.d_4)
            d3_2.a(composeLoggerFactory, direction, g_2.a_2.f)
            // This call runs the modifier-driven update with the view configuration and then opens
            // the content group. It must follow the property writes above.
            c_2.b(
                0,
                skippableUpdate,
                v_2.b(composeLoggerFactory, viewConfiguration, g_2.a_2.g, composeLoggerFactory, "composer", composeLoggerFactory),
                composeLoggerFactory,
                2058660585
            )

            // The armed and disarmed instances are reused across several previews, so the same
            // state object appears in more than one list.
            val armed = SecurityState.Armed
            Alarm(
                listOf(armed),
                true,
                1,
                {
                },
                {
                },
                {
                },
                composeLoggerFactory,
                224696
            )

            val disarmed = SecurityState.Disarmed
            Alarm(
                listOf(disarmed),
                true,
                1,
                {
                },
                {
                },
                {
                },
                composeLoggerFactory,
                224696
            )

            Alarm(
                listOf(SecurityState.Loading),
                true,
                1,
                {
                },
                {
                },
                {
                },
                composeLoggerFactory,
                224696
            )

            // Alarm states are paired with armed here to preview an active alarm on top of an
            // armed system. The empty names are used only for preview.
            Alarm(
                listOf(SecurityState.Alarm.Smoke(""), armed),
                true,
                1,
                {
                },
                {
                },
                {
                },
                composeLoggerFactory,
                224696
            )

            Alarm(
                listOf(SecurityState.Alarm.Breach(""), armed),
                true,
                1,
                {
                },
                {
                },
                {
                },
                composeLoggerFactory,
                224696
            )

            // This is the only preview with the boolean flag false, so it shows that variant
            // against the disarmed state.
            Alarm(
                listOf(disarmed),
                false,
                1,
                {
                },
                {
                },
                {
                },
                composeLoggerFactory,
                224696
            )

            // Closes the groups and node opened at the start of this block. It must stay paired
            // with those openings.
            n0_2.d(composeLoggerFactory)
        }
    }, false)

    /**
     * The surface lambda wraps lambda-3. It is declared after lambda-3 so that the reference is
     * already initialised.
     */
    internal val `lambda-4`: Function2<i_2, Int, Unit> = b_2.c(-398816338, { it: i_2, i1: Int ->
        if ((i1 and 11) == 2 && it.r()) {
            it.x()
        } else {
            o3_2.a(
                null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                `lambda-3`,
                it,
                0,
                12582912,
                131071
            )
        }
    }, false)
}
