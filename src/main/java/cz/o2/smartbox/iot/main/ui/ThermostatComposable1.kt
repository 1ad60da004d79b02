package cz.o2.smartbox.iot.main.ui

import androidx.compose.material.r6_2

import cz.o2.smartbox.iot.R

import d2.q_2

import k0.i_2

import u.w_2

import x.n1_2

/**
 * Shows the services-activate string in a text call at font size 11.
 */
internal object ThermostatComposable1 : (n1_2, i_2, Int) -> Unit {
    override fun invoke(scope: n1_2, composer: i_2, changed: Int) {
        // Skips the body when the masked changed flags equal 16 and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.r()) {
            composer.x()
            return
        }
        r6_2.b(w_2.c(R.string.menu_services_activate, composer), null, 0L, q_2.b(11), null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
    }
}
