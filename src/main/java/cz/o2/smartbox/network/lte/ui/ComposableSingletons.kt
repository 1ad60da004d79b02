package cz.o2.smartbox.network.lte.ui

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import a1.y1_2
import a1.z1_2
import androidx.compose.material.c_2
import androidx.compose.material.n0_2
import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.common.compose.theme.ColorKt
import cz.o2.smartbox.network.R
import d2.d_2
import k0.d3_2
import k0.i_2
import k0.j2_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import l.c0_2
import u.u1_2
import u.w_2
import v0.a_2
import v0.b_2
import v0.f_2
import x.b1_2
import x.d1_2
import x.e_2
import x.l1_2
import x.n1_2
import x.r_2
import x.s1_2
import x.u0_2
import x.w1_2

object `ComposableSingletons$LteBackupScreenKt` {

    internal var lambda_1: Function3<n1_2, i_2, Int, Unit> = r0.b_2.c(
        -246119542,
        { _: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.r()) {
                r6_2.b(
                    w_2.c(R.string.general_button_save, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else composer.x()
        },
        false
    )

    internal var lambda_2: Function3<n1_2, i_2, Int, Unit> = r0.b_2.c(
        -2033002972,
        { _: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.r()) {
                r6_2.b(
                    w_2.c(R.string.network_lte_webui, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else composer.x()
        },
        false
    )

    internal var lambda_3: Function3<n1_2, i_2, Int, Unit> = r0.b_2.c(
        -2118879060,
        { _: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.r()) {
                r6_2.b(
                    w_2.c(R.string.network_lte_try_again, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else composer.x()
        },
        false
    )

    /**
     * This slot has the same guard as the others but an empty body, so it emits no content.
     */
    internal var lambda_4: Function2<i_2, Int, Unit> = r0.b_2.c(
        -441592324,
        { composer: i_2, changed: Int ->
            if ((changed and 0x0b) != 0x02 || !composer.r()) {
            } else composer.x()
        },
        false
    )

    // Row with a warning icon and the PIN banner text
    internal var lambda_5: Function2<i_2, Int, Unit> = r0.b_2.c(
        -1879119607,
        { composer: i_2, changed: Int ->
            if ((changed and 0x0b) != 0x02 || !composer.r()) {
                val modifier: f_2 = f_2.a_2.a
                val padding = 16f
                // The row fills the full width and has 16 padding. The same 16 is reused below as
                // the spacer width between the icon and the text.
                val rowModifier: f_2 = b1_2.c(s1_2.f(modifier, 1.0f), padding)
                val verticalAlignment: b_2.b_3 = a_2.a_3.k
                // Group keys 693286680 and -1323940314 are opened in this order. The closing calls
                // must mirror that order, or the composition groups will not match.
                composer.e(693286680)
                val measurePolicy: g0_2 = l1_2.a(e_2.a, verticalAlignment, composer)
                composer.e(-1323940314)
                val density = composer.I(v1_2.e_4) as d_2
                val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                val nodeFactory = g_2.a_2.b_4
                val skippableContent: r0.a_2 = u_2.b(rowModifier)
                // This check must pass before any node is emitted. Otherwise the call throws
                // NullPointerException and nothing is emitted.
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                    throw NullPointerException()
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
                d3_2.a(composer, layoutDirection, g_2.a_2.f)
                val updater: j2_2 = v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer)
                c_2.b(0, skippableContent, updater, composer, 2058660585)
                val icon: d1.d_2 = p1.b_2.a(R.drawable.ic_warning_circle, composer)
                val iconModifier: f_2 = s1_2.j(modifier, 24f)
                val orange = ColorKt.getOrange()
                val filter: ColorFilter
                // Below API 29 the tint is built as a PorterDuffColorFilter from an ARGB int. Both
                // branches pass the same mode code 5, so the icon tint should look the same on
                // every API level.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = a1.n1_2.a.a(orange, 5)
                } else {
                    val argb = z1_2.h(orange)
                    val mode: PorterDuff.Mode = a1.d0_2.b(5)
                    filter = PorterDuffColorFilter(argb, mode)
                }
                u1_2.a(icon, null, iconModifier, null, null, 0.0f, y1_2(filter), composer, 440, 56)
                // The spacer width matches the row padding, so the gap before the text equals the
                // row's edge inset.
                w1_2.a(s1_2.l(modifier, padding), composer, 6)
                val text = w_2.c(R.string.network_lte_enter_pin_banner, composer)
                val fontWeight = v1.r_2.g
                val textColor = ColorKt.getOrange()
                // The row weight must be greater than zero. Any other value throws
                // IllegalArgumentException before the text is laid out.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException(c0_2.a("invalid weight ", 1.0f, "; must be greater than zero").toString())
                }
                val weight = u0_2(1.0f, true)
                modifier.H(weight)
                // The text gets the weight modifier, so it takes the width left after the 24 icon
                // and the 16 spacer. With a weight of 1.0 it fills the rest of the row.
                r6_2.b(
                    text, weight, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 196608, 0, 131032
                )
                n0_2.d(composer)
            } else composer.x()
        },
        false
    )

    // Row with an error icon and the "no attempts remaining" text
    internal var lambda_6: Function2<i_2, Int, Unit> = r0.b_2.c(
        335275360,
        { composer: i_2, changed: Int ->
            if ((changed and 0x0b) != 0x02 || !composer.r()) {
                val modifier: f_2 = f_2.a_2.a
                val padding = 16f
                val rowModifier: f_2 = b1_2.c(s1_2.f(modifier, 1.0f), padding)
                val verticalAlignment: b_2.b_3 = a_2.a_3.k
                composer.e(693286680)
                val measurePolicy: g0_2 = l1_2.a(e_2.a, verticalAlignment, composer)
                composer.e(-1323940314)
                val density = composer.I(v1_2.e_4) as d_2
                val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                val nodeFactory = g_2.a_2.b_4
                val skippableContent: r0.a_2 = u_2.b(rowModifier)
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                    throw NullPointerException()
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
                d3_2.a(composer, layoutDirection, g_2.a_2.f)
                val updater: j2_2 = v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer)
                c_2.b(0, skippableContent, updater, composer, 2058660585)
                val icon: d1.d_2 = p1.b_2.a(R.drawable.ic_error_small, composer)
                val iconModifier: f_2 = s1_2.j(modifier, 24f)
                val error = ColorKt.getError()
                val filter: ColorFilter
                // Same API 29 split as the PIN banner row. Mode code 5 is used in both branches,
                // so the error tint stays consistent across versions.
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = a1.n1_2.a.a(error, 5)
                } else {
                    val argb = z1_2.h(error)
                    val mode: PorterDuff.Mode = a1.d0_2.b(5)
                    filter = PorterDuffColorFilter(argb, mode)
                }
                u1_2.a(icon, null, iconModifier, null, null, 0.0f, y1_2(filter), composer, 440, 56)
                w1_2.a(s1_2.l(modifier, padding), composer, 6)
                val text = w_2.c(R.string.network_lte_pin_error_zero_remaining, composer)
                val fontWeight = v1.r_2.g
                val textColor = ColorKt.getError()
                // The weight rule is the same as in the PIN banner row: it must be greater than
                // zero, or IllegalArgumentException is thrown.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException(c0_2.a("invalid weight ", 1.0f, "; must be greater than zero").toString())
                }
                val weight = u0_2(1.0f, true)
                modifier.H(weight)
                r6_2.b(
                    text, weight, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 196608, 0, 131032
                )
                n0_2.d(composer)
            } else composer.x()
        },
        false
    )

    // Column showing the offline and online LTE icons
    internal var lambda_7: Function3<d1_2, i_2, Int, Unit> = r0.b_2.c(
        1712073199,
        { _: d1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) != 0x10 || !composer.r()) {
                // The groups opened here are closed by the calls that follow the two icons. Keep
                // the open and close calls paired if content is added or removed.
                composer.e(-483455358)
                val modifier: f_2.a_2 = f_2.a_2.a
                val measurePolicy: g0_2 = r_2.a(e_2.c, a_2.a_3.m, composer)
                composer.e(-1323940314)
                val density = composer.I(v1_2.e_4) as d_2
                val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
                val viewConfiguration = composer.I(v1_2.p_3) as i5_2
                val nodeFactory = g_2.a_2.b_4
                val skippableContent: r0.a_2 = u_2.b(modifier)
                if (composer.t() !is k0.d_2) {
                    k0.g_2.a()
                    throw NullPointerException()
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
                d3_2.a(composer, layoutDirection, g_2.a_2.f)
                c_2.b(
                    0, skippableContent,
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                    composer, 2058660585
                )
                // The icon is drawn once for each state, true first, so both variants appear
                // stacked in one column.
                LteIcon(true, null, composer, 6, 2)
                LteIcon(false, null, composer, 6, 2)
                composer.E()
                composer.F()
                composer.E()
                composer.E()
            } else composer.x()
        },
        false
    )

    internal var lambda_8: Function2<i_2, Int, Unit> = r0.b_2.c(
        -1459923475,
        { composer: i_2, changed: Int ->
            if ((changed and 0x0b) != 0x02 || !composer.r()) {
                // The icon column from lambda_7 is passed as this call's content. Every other
                // argument is left as null, 0 or false, so the mask 131071 picks the callee's own
                // values for them.
                o3_2.a(
                    null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    lambda_7, composer, 0, 12582912, 131071
                )
            } else composer.x()
        },
        false
    )
}
