package cz.o2.smartbox.state.ui

import androidx.compose.material.o3_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.core.enums.SecurityState
import d2.d_2
import k0.d3_2
import k0.i_2
import r0.b_2
import v0.a_2
import v0.f_2
import x.d1_2
import x.e_2
import x.r_2

internal object `ComposableSingletons$AlarmEventKt` {
    internal val `lambda-1`: Function3<d1_2, i_2, Int, Unit> = b_2.c(-145090936, { it: d1_2, composeLoggerFactory: i_2, i1: Int ->
        if ((i1 and 81) == 16 && composeLoggerFactory.r()) {
            composeLoggerFactory.x()
        } else {
            // Inline expansion of a column layout holding all alarm event previews
            composeLoggerFactory.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composeLoggerFactory)
            // Each e() opens a group that must be closed by one of the calls at the end of the
            // block. Adding or removing a group here without a matching close breaks the
            // composer's group stack.
            composeLoggerFactory.e(-1323940314)
            val density = composeLoggerFactory.I(v1_2.e_4) as d_2
            val direction = composeLoggerFactory.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composeLoggerFactory.I(v1_2.p_3) as i5_2
            val constructor = g_2.a_2.b_4
            val skippableUpdate = u_2.b(modifier)
            // The layout node can only be emitted into the expected applier type. Any other
            // applier ends in a thrown exception before any node is created.
            if (composeLoggerFactory.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composeLoggerFactory.q()
            // While inserting, a new node is built from the constructor; on recomposition the
            // existing node is reused instead.
            if (composeLoggerFactory.l()) {
                composeLoggerFactory.u(constructor)
            } else {
                composeLoggerFactory.z()
            }
            composeLoggerFactory.s()
            // Measure policy, density and layout direction are written to the node in this order
            // after s() and before the child content runs. That way the node is configured before
            // its children measure.
            d3_2.a(composeLoggerFactory, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composeLoggerFactory, density, g_2.a_2.d_4)
            d3_2.a(composeLoggerFactory, direction, g_2.a_2.f)
            skippableUpdate.invoke(
                v_2.b(composeLoggerFactory, viewConfiguration, g_2.a_2.g, composeLoggerFactory, "composer", composeLoggerFactory),
                composeLoggerFactory,
                0
            )
            composeLoggerFactory.e(2058660585)

            // The first two Breach previews differ only in the boolean flag, so the null-name case
            // is shown both ways.
            Breach(
                SecurityState.Alarm.Breach(null),
                false,
                {
                },
                composeLoggerFactory,
                440
            )

            Breach(
                SecurityState.Alarm.Breach(null),
                true,
                {
                },
                composeLoggerFactory,
                440
            )

            // This Breach preview carries a non-null name, unlike the two before it.
            Breach(
                SecurityState.Alarm.Breach("Pohyb\u00e1k"),
                true,
                {
                },
                composeLoggerFactory,
                440
            )

            WaterLeak(
                SecurityState.Alarm.WaterLeak("Vod\u00e1k"),
                false,
                {
                },
                composeLoggerFactory,
                440
            )

            WaterLeak(
                SecurityState.Alarm.WaterLeak("Vod\u00e1k"),
                true,
                {
                },
                composeLoggerFactory,
                440
            )

            Smoke(
                SecurityState.Alarm.Smoke("Kou\u0159\u00e1k"),
                false,
                {
                },
                composeLoggerFactory,
                440
            )

            Smoke(
                SecurityState.Alarm.Smoke("Kou\u0159\u00e1k"),
                true,
                {
                },
                composeLoggerFactory,
                440
            )

            // The closing calls mirror the opened groups and the node, from innermost to
            // outermost. Their count must stay matched to the openings above.
            composeLoggerFactory.E()
            composeLoggerFactory.F()
            composeLoggerFactory.E()
            composeLoggerFactory.E()
        }
    }, false)

    /**
     * The surface lambda forwards to lambda-1 as its content. lambda-1 must be initialised before
     * this property, which the declaration order guarantees.
     */
    internal val `lambda-2`: Function2<i_2, Int, Unit> = b_2.c(608891270, { it: i_2, i1: Int ->
        if ((i1 and 11) == 2 && it.r()) {
            it.x()
        } else {
            o3_2.a(
                null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                `lambda-1`,
                it,
                0,
                12582912,
                131071
            )
        }
    }, false)
}
