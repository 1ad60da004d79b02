package cz.o2.smartbox.camera.player.ui

import a1.x1_2
import androidx.compose.material.n0_2
import androidx.compose.material.r6_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.camera.R
import d2.d_2
import d2.q_2
import k0.d3_2
import k0.i_2
import kotlin.jvm.internal.Lambda
import u.w_2
import v0.f_2
import v1.r_2
import x.b1_2
import x.j_2

internal object PlayerScreenLambda7 : Lambda<Unit>(2), Function2<i_2, Int, Unit> {
    override fun invoke(composer: i_2, changed: Int) {
        // Recompose unless nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !composer.r()) {
            // Box with 4 dp horizontal and 2 dp vertical padding around the "live" label.
            val modifier: f_2 = b1_2.d(f_2.a_2.a, 4f, 2f)
            // The group keys open restartable and replaceable groups; each one must be closed by
            // the end call in n0_2.d, so their order must stay as shown.
            composer.e(733328855)
            val measurePolicy: g0_2 = j_2.c(v0.a_2.a_3.a, false, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val direction = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            // Density, layout direction and view configuration are read from composition locals
            // before the node is emitted, so they can be written into the node.
            val nodeFactory: LayoutNode.a = g_2.a_2.b_4
            val content: r0.a_2 = u_2.b(modifier)
            // The layout node can only be emitted by the expected applier
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            // A node is created only on first composition; on recomposition the existing node is
            // reused.
            composer.q()
            if (composer.l()) {
                composer.u(nodeFactory)
            } else {
                composer.z()
            }
            composer.s()
            // Measure policy, density and direction are set through d3_2.a, which writes to the
            // node only when a value differs.
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, direction, g_2.a_2.f)
            androidx.compose.material.c_2.b(0, content,
                    v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer), composer, 2058660585)
            val text = w_2.c(R.string.camera_player_live, composer)
            // 11 sp bold label in the fixed tint; 200064 marks the color, size and weight
            // arguments as given.
            val fontSize = q_2.b(11)
            val fontWeight = r_2.g
            r6_2.b(text, null, x1_2.d, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026)
            // Closes the groups opened above; dropping it leaves the composer groups unbalanced.
            n0_2.d(composer)
        } else {
            composer.x()
        }
    }
}
