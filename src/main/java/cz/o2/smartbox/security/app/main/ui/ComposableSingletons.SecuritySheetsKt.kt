package cz.o2.smartbox.security.app.main.ui

import androidx.compose.material.r6_2

import cz.o2.smartbox.security.app.R

import k0.d0_2
import k0.i_2

import r0.b_2

import u.w_2

import x.n1_2

/**
 * Shared lambdas for sheet buttons, each created once and keyed by its own fixed integer, so
 * instances stay stable across recompositions.
 */
internal object `ComposableSingletons$SecuritySheetsKt` {
    /**
     * Continue label for a primary button; only the string resource differs from the other lambdas
     * here.
     */
    internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(1246300295,
        { primaryButtonScope: n1_2, composer: i_2, changed: Int ->
            // Skip when nothing relevant changed and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.r()) {
                // Skips drawing when the changed flags show no relevant change and the composer
                // permits it, keeping the earlier text.
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                r6_2.b(w_2.c(R.string.general_button_continue, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)

    /**
     * Lambdas two through five render the same confirm label but stay separate, each under its own
     * key, so every call site keeps its own instance.
     */
    internal val lambda_2: Function3<n1_2, i_2, Int, Unit> = b_2.c(-770021857,
        { primaryButtonScope: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.r()) {
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                r6_2.b(w_2.c(R.string.menu_security_confirm_button, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)

    internal val lambda_3: Function3<n1_2, i_2, Int, Unit> = b_2.c(-503795341,
        { primaryButtonScope: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.r()) {
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                r6_2.b(w_2.c(R.string.menu_security_confirm_button, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)

    internal val lambda_4: Function3<n1_2, i_2, Int, Unit> = b_2.c(-1028662070,
        { primaryButtonScope: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.r()) {
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                // Every argument but the text and composer is passed as a default; the final
                // bitmask marks which parameters take their defaults.
                r6_2.b(w_2.c(R.string.menu_security_confirm_button, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)

    internal val lambda_5: Function3<n1_2, i_2, Int, Unit> = b_2.c(1018512622,
        { primaryButtonScope: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.r()) {
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                r6_2.b(w_2.c(R.string.menu_security_confirm_button, composer), null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)

    /**
     * Deactivate label uses the same string resource as the restart button on the security screen.
     */
    internal val lambda_6: Function3<n1_2, i_2, Int, Unit> = b_2.c(737134148,
        { primaryButtonScope: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.r()) {
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                r6_2.b(w_2.c(R.string.menu_security_deactivate, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)
}
