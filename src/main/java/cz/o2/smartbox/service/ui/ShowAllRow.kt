package cz.o2.smartbox.service.ui

import a2.h_2

import androidx.compose.material.c_2
import androidx.compose.material.r6_2
import androidx.compose.material.r_2
import androidx.compose.material.s_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection

import cz.o2.smartbox.common.compose.ui.PrimaryIcon

import d2.d_2
import d2.q_2

import k0.a2_2
import k0.d3_2
import k0.i_2

import o7.k0_2

import u.w_2
import u.y_2

import v0.a_2
import v0.f_2

import w.l_2

import x.e_2
import x.l1_2
import x.s1_2

fun ShowAllRow(expand: () -> Unit, composer: i_2, changed: Int) {
    val composer = composer.o(-850724591)
    // When the caller leaves the low bits at 0, they are worked out from expand: 4 if it changed,
    // 2 if not.
    if (((if (changed and 0x0000000E == 0) {
            changed or (if (composer.k(expand)) 0x00000004 else 0x00000002)
        } else {
            changed
        }) and 0x0000000B != 0x00000002 || !composer.r())) {
        val companion = f_2.a_2.a
        // remembered interaction source for the clickable row
        composer.e(-492369756)
        val remembered = composer.f0()
        // The interaction source is created only when the slot holds the sentinel, so later runs
        // reuse one instance.
        val interactionSource = if (remembered == i_2.a_2.a) c_2.a(composer) else remembered
        composer.V(false)
        // The row fills the full width, and clicking it calls expand.
        val modifier = y_2.c(
            s1_2.f(companion, 1.0f),
            interactionSource as l_2,
            null,
            false,
            null,
            expand,
            28
        )
        // row layout node with the icon and the label
        composer.e(693286680)
        val measurePolicy = l1_2.a(e_2.e, a_2.a_3.k, composer)
        composer.e(-1323940314)
        val density = composer.I(v1_2.e_4) as d_2
        val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
        val viewConfiguration = composer.I(v1_2.p_3) as i5_2
        val factory = g_2.a_2.b_4
        val materializerOf = u_2.b(modifier)
        // Emitting the node requires this applier type and throws otherwise.
        if (composer.a !is k0.d_2) {
            k0.g_2.a()
            throw NullPointerException()
        }
        composer.q()
        // A new node is created from the factory only while inserting, and the existing one is
        // reused otherwise.
        if (composer.L) {
            composer.u(factory)
        } else {
            composer.z()
        }
        composer.x = false
        // Measure policy, density and layout direction are written into the node in this order.
        d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
        d3_2.a(composer, density, g_2.a_2.d_4)
        d3_2.a(composer, layoutDirection, g_2.a_2.f)
        s.g_2.c(0, materializerOf, a3.a_2.c(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
        // Arrow icon sized 18 before the label.
        PrimaryIcon(
            p1.b_2.a(cz.o2.smartbox.service.R.drawable.ic_arrow_right, composer),
            s1_2.j(companion, 18f),
            composer,
            0x00000038,
            0x00000000
        )
        val legalFooterLabel = w_2.c(cz.o2.smartbox.service.R.string.menu_services_legal_footer_show_all, composer)
        // Label at 11 sp, colored from the current theme value read here.
        r6_2.b(
            legalFooterLabel,
            null,
            (composer.I(s_2.a_5) as r_2).g(),
            q_2.b(11),
            null,
            null,
            null,
            0L,
            null,
            h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0x00000C00,
            0,
            130546
        )
        k0_2.a(composer, false, true, false, false)
    } else {
        composer.x()
    }
    val endRestartGroup = composer.Y()
    if (endRestartGroup != null) {
        // re-run with the same arguments on recomposition
        endRestartGroup.d = { nextComposer: i_2, _: Int ->
            ShowAllRow(expand, nextComposer, a2_2.a(changed or 0x00000001))
        }
    }
}
