package cz.o2.smartbox.network.device.ui

import androidx.compose.material.r6_2
import cz.o2.smartbox.network.R
import k0.d0_2
import k0.i_2
import r0.b_2
import u.w_2
import x.n1_2

/**
 * Holds shared composable lambdas for the internet schedule sheet as fields, so each one is built
 * once, with a fixed integer key, and reused on every call.
 */
internal object `ComposableSingletons$InternetScheduleSheetKt` {
    @JvmField
    var lambda_1: Function3<n1_2, i_2, Int, Unit> =
        b_2.c(
            532457432,
            { _: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()) {
                    // Taken only when the masked changed flags equal 16 and composer.r() is true;
                    // the save label is then not emitted.
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    // Emits the save label text; the trailing 131070 mask leaves every argument
                    // after the first at its default.
                    r6_2.b(
                        w_2.c(R.string.general_button_save, composer), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            },
            false,
        )

    /**
     * Same pattern as lambda_1 with its own key, but it shows the schedule delete label.
     */
    @JvmField
    var lambda_2: Function3<n1_2, i_2, Int, Unit> =
        b_2.c(
            1374009961,
            { _: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()) {
                    composer.x()
                } else {
                    val sourceMarker = d0_2.a_5
                    r6_2.b(
                        w_2.c(R.string.network_device_schedule_delete, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            },
            false,
        )

    /**
     * Gives access to the shared lambda without building a new instance; the name carries the
     * module suffix.
     */
    fun `getLambda_1$feature_network_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_1
    }

    fun `getLambda_2$feature_network_release`(): Function3<n1_2, i_2, Int, Unit> {
        return lambda_2
    }
}
