package cz.o2.smartbox.events.ui

import androidx.compose.material.c_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import d2.d_2
import k0.d3_2
import k0.i_2
import r0.b_2
import v0.a_2
import x.j_2
import x.s1_2
import y.f_2

@Suppress(
    "ClassName",
    "MemberVisibilityCanBePrivate",
    "MaxLineLength",
    "UnusedPrivateMember",
)
internal object `ComposableSingletons$EventsScreenKt` {
    /**
     * A change value of 16 under mask 0x51 is the only pattern that can reach composer.x(). For
     * example, 17 or 80 fall through and build the box.
     */
    internal val lambda_1: Function3<f_2, i_2, Int, Unit> = b_2.c(1800141369, { item: f_2, composer: i_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            // Box filling the item with the loading indicator in its center
            val modifier: v0.f_2 = s1_2.f(v0.f_2.a_2.a, 1f)
            val contentAlignment: v0.b_2 = a_2.a_3.e
            composer.e(733328855)
            val boxMeasurePolicy: g0_2 = j_2.c(contentAlignment, false, composer)
            composer.e(-1323940314)
            val localDensity: d_2 = composer.I(v1_2.e_4) as d_2
            val localLayoutDirection: LayoutDirection =
                composer.I(v1_2.k_3) as LayoutDirection
            val localViewConfiguration: i5_2 = composer.I(v1_2.p_3) as i5_2

            val factory: LayoutNode.a = g_2.a_2.b_4
            val materialized: r0.a_2 = u_2.b(modifier)
            // Node creation is allowed only after this type check. The l() branch decides between
            // u(factory) and z().
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
            }
            composer.q()
            if (composer.l())
                composer.u(factory)
            else
                composer.z()
            composer.s()
            d3_2.a(composer, boxMeasurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, localDensity, g_2.a_2.d_4)
            d3_2.a(composer, localLayoutDirection, g_2.a_2.f)
            c_2.b(
                0,
                materialized,
                v_2.b(composer, localViewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer,
                2058660585,
            )
            val modifier_1: v0.f_2 = s1_2.j(v0.f_2.a_2.a, 48f)
            SmartBoxLoading(
                modifier_1,
                composer,
                6,
                0,
            )
            // These four closing calls must stay in this order. They balance the e calls at 186
            // and 188 and the group opened through c_2.b.
            composer.E()
            composer.F()
            composer.E()
            composer.E()
        }
    }, false)
}
