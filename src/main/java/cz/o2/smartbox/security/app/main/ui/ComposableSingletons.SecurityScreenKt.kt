package cz.o2.smartbox.security.app.main.ui

import androidx.compose.material.r6_2

import cz.o2.smartbox.security.app.R

import k0.d0_2
import k0.i_2

import r0.b_2

import u.w_2

import x.n1_2

/**
 * Holds the restart button's text content as one shared lambda, created once, so recompositions
 * reuse the same instance.
 */
internal object `ComposableSingletons$SecurityScreenKt` {
    internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(-204327350,
        { restartButtonScope: n1_2, composer: i_2, changed: Int ->
            // Skip when nothing relevant changed and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.r()) {
                // Skipping keeps the previous label; the string resource is not looked up again.
                composer.x()
            } else {
                val traceMarker: d0_2.b = d0_2.a_5
                // The label text comes from a string resource resolved through the composer, so it
                // follows the current locale.
                r6_2.b(w_2.c(R.string.menu_security_deactivate, composer), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }, false)
}
