package cz.o2.smartbox.common.compose.dialog

import androidx.compose.material.r6_2
import cz.o2.smartbox.common.R
import k0.i_2
import r0.b_2
import u.w_2
import x.n1_2

/**
 * Holds labels and a title for the information dialog, each built once.
 */
object `ComposableSingletons$InformationDialogKt` {

    /**
     * The key must stay unique among these lambdas.
     */
    internal val `lambda-1`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        -244327333,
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
                // Skipped when nothing changed.
                composer.x()
            }
        },
        false
    )

    /**
     * Renders the find-out-more label. The key differs from every other entry here.
     */
    internal val `lambda-2`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        383058622,
        { rowScope: n1_2, composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 81 != 16 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.smarthome_missing_package_find_out_more, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // Skipped when nothing changed.
                composer.x()
            }
        },
        false
    )

    /**
     * A cancel label that is separate from the one in the confirmation dialog. Each object keeps
     * its own keys.
     */
    internal val `lambda-3`: Function3<n1_2, i_2, Int, Unit> = b_2.c(
        -157370884,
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
                // Skipped when nothing changed.
                composer.x()
            }
        },
        false
    )

    /**
     * This lambda takes no row scope, so its changed mask is 11 against 2 instead of 81 against
     * 16. Only the low bits are checked.
     */
    internal val `lambda-4`: Function2<i_2, Int, Unit> = b_2.c(
        -1669922824,
        { composer: i_2, changed: Int ->
            // Renders unless nothing changed and the composer may skip this group
            if (changed and 11 != 2 || !composer.r()) {
                // Every argument but the text keeps its default
                r6_2.b(
                    w_2.c(R.string.smarthome_missing_package_title, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
            } else {
                // Reached only when changed and 11 equals 2 and the composer allows skipping.
                composer.x()
            }
        },
        false
    )
}
