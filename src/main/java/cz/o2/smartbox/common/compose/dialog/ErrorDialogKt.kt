package cz.o2.smartbox.common.compose.dialog

import androidx.compose.material.r6_2
import cz.o2.smartbox.common.R
import k0.i_2
import r0.b_2
import u.w_2
import x.n1_2

/**
 * Each entry is a ready-made button label for the error dialog.
 */
object `ComposableSingletons$ErrorDialogKt` {

    /**
     * The key is separate from the key of the other close label, so the two stay separate groups.
     */
    internal val `lambda-1`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        299001201,
        { rowScope: n1_2, composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 81 != 16 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.general_button_close, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // Skipping here leaves the close label as it was.
                composer.x()
            }
        },
        false
    )

    /**
     * Renders the try-again label. The shape is the same as the close label, only the string
     * differs.
     */
    internal val `lambda-2`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        -1861031207,
        { rowScope: n1_2, composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 81 != 16 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.general_button_try_again, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // Reached only when changed and 81 is 16, which means bit 4 is set and bits 0 and
                // 6 are clear.
                composer.x()
            }
        },
        false
    )

    /**
     * Shows the same close text as lambda-1 under a different key, so the two can be used in
     * different places without sharing state.
     */
    internal val `lambda-3`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        1983283120,
        { rowScope: n1_2, composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 81 != 16 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.general_button_close, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // Skipping keeps the previous text.
                composer.x()
            }
        },
        false
    )
}
