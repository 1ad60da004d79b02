package cz.o2.smartbox.events.ui

import a1.m2_2
import a1.x1_2
import androidx.compose.material.c_2
import androidx.compose.material.m0_2
import androidx.compose.material.o3_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import d2.d_2
import k0.d3_2
import k0.i_2
import r0.b_2
import u.k_2
import v0.a_2
import v0.f_2
import x.d1_2
import x.e_2
import x.j_2
import x.r_2

@Suppress(
    "ClassName",
    "MaxLineLength",
    "MemberVisibilityCanBePrivate",
    "UnusedPrivateMember",
)
internal object `ComposableSingletons$EventKt` {
    /**
     * The first check masks the change flags with 0xb (binary 1011). For example, changed = 2
     * gives 2 and 11 = 2, which matches, while changed = 3 gives 3 and fails, so only the exact
     * pattern 2 reaches the composer.r() test.
     */
    internal val lambda_1: Function2<i_2, Int, Unit> = b_2.c(
        2090837883,
        { composer: i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.x()
            }
        },
        false,
    )

    /**
     * Here the mask is 0x51 (binary 1010001), which has three bits. Only 16 passes: changed = 16
     * keeps 16, but changed = 17 keeps 17 and goes to the else branch.
     */
    internal val lambda_2: Function3<d1_2, i_2, Int, Unit> = b_2.c(
        -935621797,
        { it: d1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.r()) {
                composer.x()
            } else {
                // Column holding the preview event and the camera icon box
                composer.e(-483455358)
                val modifier: f_2 = f_2.a_2.a
                val measurePolicy: g0_2 = r_2.a(e_2.c, a_2.a_3.m, composer)
                // Each composer.e call with a key needs a matching close later in this branch. If
                // these calls are added or removed, the closing composer.E and composer.F calls at
                // the end must be changed to match.
                composer.e(-1323940314)
                val density: d_2 = composer.I(v1_2.e_4) as d_2
                val layoutDirection: LayoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                val viewConfiguration: i5_2 = composer.I(v1_2.p_3) as i5_2
                // The same factory is used later for the icon box, so both child nodes come from
                // the one g_2.a_2.b_4 value.
                val factory: LayoutNode.a = g_2.a_2.b_4
                val materialized: r0.a_2 = u_2.b(modifier)
                // This type check runs before any node is created. The branch at 66 only calls
                // composer.u(factory) when composer.l() is true and otherwise calls composer.z().
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                }
                composer.q()
                if (composer.l())
                    composer.u(factory)
                else
                    composer.z()
                composer.s()
                d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                d3_2.a(composer, density, g_2.a_2.d_4)
                d3_2.a(composer, layoutDirection, g_2.a_2.f)
                materialized.invoke(
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                    composer,
                    0,
                )
                composer.e(2058660585)
                // The preview event takes empty list and lambdas that do nothing, so no callback
                // it fires has any effect here. The value 28088 is the flag argument passed with
                // it.
                Event(
                    testEvent(),
                    emptyList(),
                    false,
                    { _: String, _: Long -> },
                    { _: Long, _: Boolean -> },
                    composer,
                    28088,
                )
                // Box with a background holding the camera icon
                val modifier_1: f_2 = k_2.a(f_2.a_2.a, x1_2.c, m2_2.a)
                composer.e(733328855)
                val measurePolicy_1: g0_2 = j_2.c(a_2.a_3.a, false, composer)
                composer.e(-1323940314)
                val density_1: d_2 = composer.I(v1_2.e_4) as d_2
                val layoutDirection_1: LayoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                val viewConfiguration_1: i5_2 = composer.I(v1_2.p_3) as i5_2
                val materialized_1: r0.a_2 = u_2.b(modifier_1)
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                }
                composer.q()
                if (composer.l())
                    composer.u(factory)
                else
                    composer.z()
                // The m0_2.b arguments list the measure policy, density, layout direction and view
                // configuration in the same order as the d3_2.a and v_2.b calls at 71–75, each
                // paired with its g_2.a_2 key.
                c_2.b(
                    0,
                    materialized_1,
                    m0_2.b(
                        composer, composer, "composer", composer, measurePolicy_1, g_2.a_2.e_4, composer,
                        density_1, g_2.a_2.d_4, composer, layoutDirection_1, g_2.a_2.f, composer,
                        viewConfiguration_1, g_2.a_2.g, composer, "composer", composer,
                    ),
                    composer,
                    2058660585,
                )
                // CameraIcon receives true, then null in the second position, with flags 6 and 2.
                CameraIcon(true, null, composer, 6, 2)
                // The run of composer.E and composer.F calls here closes the icon box first, then
                // the surrounding column. Their order must mirror the opens above.
                composer.E()
                composer.F()
                composer.E()
                composer.E()
                composer.E()
                composer.F()
                composer.E()
                composer.E()
            }
        },
        false,
    )

    internal val lambda_3: Function2<i_2, Int, Unit> = b_2.c(
        -1506513959,
        { composer: i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.x()
            } else {
                // The positional arguments must stay aligned with o3_2.a's parameters. lambda_2 is
                // passed as content, and the trailing three integers are flag words for this call.
                o3_2.a(
                    null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    lambda_2,
                    composer,
                    0,
                    12582912,
                    131071,
                )
            }
        },
        false,
    )
}
