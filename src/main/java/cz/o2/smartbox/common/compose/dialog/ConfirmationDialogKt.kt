package cz.o2.smartbox.common.compose.dialog

import androidx.compose.material.r6_2
import cz.o2.smartbox.common.R
import k0.i_2
import r0.b_2
import u.w_2
import x.n1_2

/**
 * Holds button labels built once and shared by every call, so they are not rebuilt on each
 * recomposition.
 */
object `ComposableSingletons$ConfirmationDialogKt` {

    /**
     * The integer key names this group for the composer. It must stay distinct from every other
     * key here, or two groups could be confused.
     */
    internal val `lambda-1`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        -523184006,
        { rowScope: n1_2, composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 81 != 16 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.general_ok, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // The skip branch: nothing changed, so the group keeps what it rendered last time.
                composer.x()
            }
        },
        false
    )

    /**
     * Same shape as the OK label, but with its own key and string.
     */
    internal val `lambda-2`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        -787831496,
        { rowScope: n1_2, composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 81 != 16 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.general_button_cancel, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // Reached only when changed and 81 is exactly 16 and the composer allows skipping.
                composer.x()
            }
        },
        false
    )
}
