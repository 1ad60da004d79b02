/*
 * Lays out two MainScreenToolbarContent previews one after another. Both share testGws and
 * currentGateway but differ in the sixth argument (false, then true) and in their callback
 * objects. Each call gets its gateway from mainToolbarPreviewGateway(currentGateway), an empty
 * add-menu list and a remembered selection callback. That callback writes the picked gateway back
 * through mainToolbarPreviewSetGateway, so both previews read and write the same state.
 */
package cz.o2.smartbox.toolbar

import androidx.compose.material.n0_2
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.i5_2
import androidx.compose.ui.platform.v1_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.concurrent.v_2
import cz.o2.smartbox.core.db.model.GatewayModel
import d2.d_2
import k0.d3_2
import k0.i_2
import k0.k1_2
import v0.a_2
import v0.f_2
import x.d1_2
import x.e_2
import x.r_2

internal class MainToolbarPreviewContent(
    private val testGws: List<GatewayModel>,
    private val currentGateway: k1_2<GatewayModel?>,
) : (d1_2, i_2, Int) -> Unit {
    override fun invoke(it: d1_2, composer: i_2, changed: Int) {
        // Example: changed = 16 gives 16 and 0x51 = 16, so when composer.r() is also true the
        // whole body is bypassed through composer.x().
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
        } else {
            // Column holding both toolbar variants
            composer.e(-483455358)
            val modifier = f_2.a_2.a
            val measurePolicy = r_2.a(e_2.c, a_2.a_3.m, composer)
            composer.e(-1323940314)
            val density = composer.I(v1_2.e_4) as d_2
            val layoutDirection = composer.I(v1_2.k_3) as LayoutDirection
            val viewConfiguration = composer.I(v1_2.p_3) as i5_2
            val constructor = g_2.a_2.b_4
            val materializer = u_2.b(modifier)
            // The steps below require composer.t() to be a k0.d_2; any other value calls
            // k0.g_2.a() and then throws NullPointerException.
            if (composer.t() !is k0.d_2) {
                k0.g_2.a()
                throw NullPointerException()
            }
            composer.q()
            // constructor is handed to the composer only when composer.l() is true; otherwise
            // composer.z() runs and constructor goes unused.
            if (composer.l()) {
                composer.u(constructor)
            } else {
                composer.z()
            }
            composer.s()
            // Measure policy, density and layout direction are written in this order.
            // viewConfiguration follows inside the argument built for materializer.
            d3_2.a(composer, measurePolicy, g_2.a_2.e_4)
            d3_2.a(composer, density, g_2.a_2.d_4)
            d3_2.a(composer, layoutDirection, g_2.a_2.f)
            materializer.invoke(
                v_2.b(composer, viewConfiguration, g_2.a_2.g, composer, "composer", composer),
                composer,
                0
            )
            composer.e(2058660585)
            // Sentinel compared by identity with composer.f() below, telling an unfilled slot
            // apart from a stored callback.
            val empty = i_2.a_2.a

            val gateway = mainToolbarPreviewGateway(currentGateway)
            val addMenuItems = emptyList<AddMenuItem>()
            // Remembered selection callback, recreated when the gateway state changes
            composer.e(1157296644)
            val gatewayChanged = composer.H(currentGateway)
            var onGatewaySelected: Any? = composer.f()
            // The sentinel check ensures the first pass always stores a callback through
            // composer.A. Later passes reuse the stored object unless composer.H(currentGateway)
            // reports a change.
            if (gatewayChanged || onGatewaySelected === empty) {
                onGatewaySelected = MainToolbarPreviewGatewaySelected(currentGateway)
                composer.A(onGatewaySelected)
            }
            composer.E()
            MainScreenToolbarContent(
                gateway,
                testGws,
                onGatewaySelected as (GatewayModel) -> Unit,
                addMenuItems,
                true,
                false,
                MainToolbarPreviewNoop,
                composer,
                1797192
            )

            // The second preview repeats the same steps with its own callback classes and passes
            // true where the first passed false.
            val secondGateway = mainToolbarPreviewGateway(currentGateway)
            val secondAddMenuItems = emptyList<AddMenuItem>()
            composer.e(1157296644)
            val secondGatewayChanged = composer.H(currentGateway)
            var onSecondGatewaySelected: Any? = composer.f()
            if (secondGatewayChanged || onSecondGatewaySelected === empty) {
                onSecondGatewaySelected = MainToolbarPreviewGatewaySelectedSecond(currentGateway)
                composer.A(onSecondGatewaySelected)
            }
            composer.E()
            MainScreenToolbarContent(
                secondGateway,
                testGws,
                onSecondGatewaySelected as (GatewayModel) -> Unit,
                secondAddMenuItems,
                true,
                true,
                MainToolbarPreviewNoopSecond,
                composer,
                1797192
            )
            n0_2.d(composer)
        }
    }
}
