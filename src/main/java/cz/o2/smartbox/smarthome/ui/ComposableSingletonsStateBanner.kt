package cz.o2.smartbox.smarthome.ui

import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.r6_2
import androidx.compose.material.s_2
import androidx.compose.material.x1_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import com.google.firebase.concurrent.v_2

import cz.o2.smartbox.common.compose.theme.green
import cz.o2.smartbox.smarthome.R

import d2.d_2

import k0.d0_2
import k0.d3_2
import k0.i_2

import r0.b_2

import u.w_2

import v0.a_2
import v0.f_2

import x.b1_2
import x.e_2
import x.l1_2
import x.r_2
import x.s1_2
import x.w1_2

/** Shared composable lambda instances used by the state banners. */
internal object `ComposableSingletons$StateBannerKt` {
    // Error banner: icon, spacer and message laid out in a row.
    internal var lambda_1: (i_2, Int) -> Unit =
        b_2.c(1619741813, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.r()) {
                val composerMarker = d0_2.a_5
                val modifier = f_2.a_2.a
                val fullWidth = s1_2.f(modifier, 1.0f)
                val spacing = 16f
                val rowModifier = b1_2.d(fullWidth, spacing, 8f)
                val verticalAlignment = a_2.a_3.k
                composer.e(693286680)
                val measurePolicy: g0_2 = l1_2.a(e_2.a, verticalAlignment, composer)
                composer.e(-1323940314)
                val density: d_2 = composer.I(v1_2.e_4)
                val direction: LayoutDirection = composer.I(v1_2.k_3)
                val viewConfiguration: i5_2 = composer.I(v1_2.p_3)
                val factory = g_2.a_2.b_4
                val materializer = u_2.b(rowModifier)
                // Node emission requires the composer's applier to be of the expected type; any
                // other applier stops here with an exception instead of building the row.
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                    throw NullPointerException()
                }
                // The group opened here has to be closed at n0_2.d, so removing or reordering the
                // start and end calls unbalances the composer's group stack.
                composer.q()
                // When inserting, the layout node is created through the factory; on recomposition
                // the existing node is reused.
                if (composer.l()) {
                    composer.u(factory)
                } else {
                    composer.z()
                }
                composer.s()
                // Measure policy, density and layout direction are written onto the node before
                // its children are composed, so measurement sees current values.
                d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                d3_2.a(composer, density, g_2.a_2.d_4)
                d3_2.a(composer, direction, g_2.a_2.f)
                c_2.b(
                    0,
                    materializer,
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                    composer,
                    2058660585,
                )
                val icon = p1.b_2.a(R.drawable.ic_error_small, composer)
                val colorsLocal = s_2.a_5
                // The tint comes from the current colors on each recomposition, and the message
                // text on line 211 uses the same color so icon and text always match.
                val tint = composer.I(colorsLocal).b()
                x1_2.a(icon, null, s1_2.j(modifier, 24f), tint, composer, 440, 0)
                // The gap after the icon reuses the 16f horizontal padding value, so a single edit
                // changes both.
                w1_2.a(s1_2.l(modifier, spacing), composer, 6)
                r6_2.b(
                    w_2.c(R.string.smarthome_set_error, composer), null, composer.I(colorsLocal).b(), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                )
                // Closes the groups opened for the row; it has to run after the last child is
                // emitted.
                n0_2.d(composer)
            } else {
                composer.x()
            }
        }, false)

    // Removal success banner: icon, spacer and message laid out in a row.
    internal var lambda_2: (i_2, Int) -> Unit =
        b_2.c(-828626355, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.r()) {
                val composerMarker = d0_2.a_5
                val modifier = f_2.a_2.a
                val fullWidth = s1_2.f(modifier, 1.0f)
                val spacing = 16f
                val rowModifier = b1_2.d(fullWidth, spacing, 8f)
                val verticalAlignment = a_2.a_3.k
                composer.e(693286680)
                val measurePolicy: g0_2 = l1_2.a(e_2.a, verticalAlignment, composer)
                composer.e(-1323940314)
                val density: d_2 = composer.I(v1_2.e_4)
                val direction: LayoutDirection = composer.I(v1_2.k_3)
                val viewConfiguration: i5_2 = composer.I(v1_2.p_3)
                val factory = g_2.a_2.b_4
                val materializer = u_2.b(rowModifier)
                // Same applier check as the error banner; a mismatched applier ends composition of
                // this row with an exception.
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                    throw NullPointerException()
                }
                composer.q()
                if (composer.l()) {
                    composer.u(factory)
                } else {
                    composer.z()
                }
                composer.s()
                d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                d3_2.a(composer, density, g_2.a_2.d_4)
                d3_2.a(composer, direction, g_2.a_2.f)
                c_2.b(
                    0,
                    materializer,
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                    composer,
                    2058660585,
                )
                val icon = p1.b_2.a(R.drawable.ic_check_circle, composer)
                // A fixed color is used here instead of a theme value, so the success banner keeps
                // the same green in every theme.
                val tint = green
                x1_2.a(icon, null, s1_2.j(modifier, 24f), tint, composer, 440, 0)
                w1_2.a(s1_2.l(modifier, spacing), composer, 6)
                r6_2.b(
                    w_2.c(R.string.smarthome_device_remove_success, composer), null, green, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066,
                )
                // Balances the row's start and replace groups; it must follow the message text.
                n0_2.d(composer)
            } else {
                composer.x()
            }
        }, false)

    // Both banners stacked in a column.
    internal var lambda_3: (i_2, Int) -> Unit =
        b_2.c(297090222, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.r()) {
                val composerMarker = d0_2.a_5
                // This group key and the one at line 282 are closed in reverse order by the E, F,
                // E, E calls at the end.
                composer.e(-483455358)
                val modifier = f_2.a_2.a
                val measurePolicy: g0_2 = r_2.a(e_2.c, a_2.a_3.m, composer)
                composer.e(-1323940314)
                val density: d_2 = composer.I(v1_2.e_4)
                val direction: LayoutDirection = composer.I(v1_2.k_3)
                val viewConfiguration: i5_2 = composer.I(v1_2.p_3)
                val factory = g_2.a_2.b_4
                val materializer = u_2.b(modifier)
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                    throw NullPointerException()
                }
                composer.q()
                if (composer.l()) {
                    composer.u(factory)
                } else {
                    composer.z()
                }
                composer.s()
                d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
                d3_2.a(composer, density, g_2.a_2.d_4)
                d3_2.a(composer, direction, g_2.a_2.f)
                c_2.b(
                    0,
                    materializer,
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                    composer,
                    2058660585,
                )
                // Both banners are always composed here, one above the other, which suits a
                // preview showing both states.
                DeviceError(composer, 0)
                DeviceRemoved(composer, 0)
                // The end calls follow the nesting order of the groups opened above, and removing
                // one leaves the composer unbalanced.
                composer.E()
                composer.F()
                composer.E()
                composer.E()
            } else {
                composer.x()
            }
        }, false)
}
