package cz.o2.smartbox.phone.change.login.ui

import androidx.compose.material.r6_2
import cz.o2.smartbox.phone.change.R
import k0.i_2
import r0.b_2
import u.w_2
import x.n1_2

internal object ComposableSingletons {

    internal object ConfirmLoginStepKt {

        // Label content of the login confirmation button
        internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = b_2.c(
            -2060872080,
            { buttonScope: n1_2, composer: i_2, i: Int ->
                if ((i and 0x51) != 16 || !composer.r()) {
                    // Emits the button label text from the string resource, leaving every other
                    // text parameter at its default.
                    r6_2.b(
                        w_2.c(R.string.menu_user_phone_number_change_login_button, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    // Taken when the flag check passes and composer.r() is true, so nothing new is
                    // emitted.
                    composer.x()
                }
            },
            false
        )
    }

}
