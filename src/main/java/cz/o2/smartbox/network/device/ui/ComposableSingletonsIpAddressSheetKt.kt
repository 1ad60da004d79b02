package cz.o2.smartbox.network.device.ui

import androidx.compose.material.r6_2
import cz.o2.smartbox.network.R
import k0.d0_2
import k0.i_2
import r0.b_2
import u.w_2
import u.y_2
import v0.f_2
import w.l_2
import w.m_2
import x.j_2
import x.n1_2
import x.s1_2

/**
 * Shared lambdas for the IP address sheet, each built once under its own integer key.
 */
internal object `ComposableSingletons$IpAddressSheetKt` {
    @JvmField
    var lambda_1: Function3<n1_2, i_2, Int, Unit> =
        b_2.c(
            -2040208967,
            { _: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    r6_2.b(
                        w_2.c(R.string.general_button_save, composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            },
            false,
        )

    /**
     * A two-argument lambda, so its changed check masks with 0xb and compares to 2 instead of 0x51
     * and 16.
     */
    @JvmField
    var lambda_2: Function2<i_2, Int, Unit> =
        b_2.c(
            -1310297262,
            { composer: i_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    // The 0.5f fraction sizes this element to half of the available width.
                    val modifier = s1_2.d(s1_2.f(f_2.a_2.a, 0.5f))
                    composer.e(-492369756)
                    var interactionSource = composer.f()
                    // The interaction source is created on the first pass only and stored with
                    // composer.A; later passes reuse the stored instance.
                    if (interactionSource === i_2.a_2.a) {
                        interactionSource = m_2()
                        composer.A(interactionSource)
                    }
                    composer.E()
                    // The click handler is empty, so this element takes pointer input but does
                    // nothing with it.
                    j_2.a(y_2.c(modifier, interactionSource as l_2, null, false, null, {}, 28), composer, 0)
                }
            },
            false,
        )

    fun `getLambda_1$feature_network_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$feature_network_release`(): Function2<i_2, Int, Unit> {
        return lambda_2
    }
}
