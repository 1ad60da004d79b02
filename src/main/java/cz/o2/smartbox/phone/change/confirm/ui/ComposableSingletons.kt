package cz.o2.smartbox.phone.change.confirm.ui

import androidx.compose.material.r6_2

import cz.o2.smartbox.phone.change.R

import k0.d0_2
import k0.i_2

import r0.b_2

import u.w_2

import x.n1_2

internal object ComposableSingletons {

    /**
     * Holds the button contents as singletons so each lambda is created once and reused across
     * recompositions.
     */
    object ConfirmChangeStepKt {

        /**
         * Content of the code retry button.
         */
        internal var lambda_1: Function3<n1_2, i_2, Int, Unit> =
            b_2.c(-28552190, { secondaryButton: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()
                ) {
                    // When only the first parameter is unchanged and the composer can skip, the
                    // recomposition is skipped and the last emitted text stays on screen.
                    composer.x()
                } else {
                    d0_2.a_5
                    // Only the text and composer are passed; the 131070 mask marks every other
                    // parameter as defaulted, so the button text uses default styling.
                    r6_2.b(
                        w_2.c(
                            R.string.menu_user_phone_number_change_code_retry_button,
                            composer
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }, false)

        /**
         * Content of the phone number correction button.
         */
        internal var lambda_2: Function3<n1_2, i_2, Int, Unit> =
            b_2.c(-1676763527, { secondaryButton: n1_2, composer: i_2, changed: Int ->
                if ((changed and 0x51) == 16 && composer.r()
                ) {
                    // Same skip rule as the retry button: nothing is re-emitted when the inputs
                    // are unchanged and skipping is allowed.
                    composer.x()
                } else {
                    d0_2.a_5
                    r6_2.b(
                        w_2.c(
                            R.string.menu_user_phone_number_change_correct_button,
                            composer
                        ), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }, false)
    }

}
