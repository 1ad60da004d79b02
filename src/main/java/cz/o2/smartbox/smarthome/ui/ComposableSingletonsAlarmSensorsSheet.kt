package cz.o2.smartbox.smarthome.ui

import androidx.compose.material.r6_2

import cz.o2.smartbox.iot.R

import k0.d0_2
import k0.i_2

import r0.b_2

import u.w_2

import x.n1_2

/** Shared composable lambda instances used by the alarm sensors sheet. */
internal object `ComposableSingletons$AlarmSensorsSheetKt` {
    // PrimaryButton label for the empty sensor list.
    internal var lambda_1: (n1_2, i_2, Int) -> Unit =
        b_2.c(1198960568, { primaryButton: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.r()) {
                // When the changed bits show no input changed and the composer allows skipping,
                // the whole body is skipped and the previous output is kept.
                composer.x()
            } else {
                val composerMarker = d0_2.a_5
                // The final 131070 mask marks every parameter after the text as defaulted, so only
                // the label string is supplied.
                r6_2.b(
                    w_2.c(R.string.alarm_sensors_empty_buy, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
        }, false)

    // PrimaryButton save label.
    internal var lambda_2: (n1_2, i_2, Int) -> Unit =
        b_2.c(1184548080, { primaryButton: n1_2, composer: i_2, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.r()) {
                composer.x()
            } else {
                val composerMarker = d0_2.a_5
                // Same call shape as the empty-list label, so the two buttons differ only in the
                // string resource.
                r6_2.b(
                    w_2.c(R.string.general_button_save, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
        }, false)
}
