package cz.o2.smartbox.smarthome.ui

import androidx.compose.material.r6_2
import androidx.compose.material.u6_2
import androidx.compose.ui.text.c0_2

import cz.o2.smartbox.iot.R

import k0.d0_2
import k0.i_2

import r0.b_2

import u.w_2

import v0.f_2

import x.b1_2
import x.s1_2
import x.w1_2

/** Shared composable lambda instances used by the smarthome screen. */
internal object `ComposableSingletons$SmarthomeScreenKt` {
    // Screen title with bottom padding.
    internal var lambda_1: (i_2, Int) -> Unit =
        b_2.c(-1015528290, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.r()) {
                // The test is the inverse of the skip check used elsewhere: the body runs unless
                // no input changed and skipping is allowed.
                val composerMarker = d0_2.a_5
                val title = w_2.c(R.string.smarthome_title, composer)
                val titleStyle: c0_2 = composer.I(u6_2.a_5).a
                // The 48 flag accompanies the padding modifier, and the 65532 mask differs from
                // the other labels because both the modifier and the style are passed.
                r6_2.b(
                    title, b1_2.g(f_2.a_2.a, 0.0f, 0.0f, 0.0f, 8f, 7), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532,
                )
            } else {
                composer.x()
            }
        }, false)

    // Fixed-size spacer.
    internal var lambda_2: (i_2, Int) -> Unit =
        b_2.c(-130201130, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) == 0b0010 && composer.r()) {
                // Skipping keeps the spacer already emitted instead of rebuilding it.
                composer.x()
            } else {
                val composerMarker = d0_2.a_5
                val modifierMarker = f_2.p2
                // Both spacers use 24f, so changing one without the other makes the gaps around
                // the devices title uneven.
                w1_2.a(s1_2.h(f_2.a_2.a, 24f), composer, 6)
            }
        }, false)

    // Devices section title.
    internal var lambda_3: (i_2, Int) -> Unit =
        b_2.c(-1195168361, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) == 0b0010 && composer.r()) {
                composer.x()
            } else {
                val composerMarker = d0_2.a_5
                // The style is read through composer.I on every recomposition, so a change to the
                // provided value restyles the title.
                r6_2.b(
                    w_2.c(R.string.smarthome_devices_title, composer), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer.I(u6_2.a_5).b, composer, 0, 0, 65534,
                )
            }
        }, false)

    // Fixed-size spacer.
    internal var lambda_4: (i_2, Int) -> Unit =
        b_2.c(2034831704, { composer: i_2, changed: Int ->
            if ((changed and 0b1011) == 0b0010 && composer.r()) {
                composer.x()
            } else {
                val composerMarker = d0_2.a_5
                val modifierMarker = f_2.p2
                w1_2.a(s1_2.h(f_2.a_2.a, 24f), composer, 6)
            }
        }, false)
}
