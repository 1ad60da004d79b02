package cz.o2.smartbox.login

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import k0.i_2
import r0.b_2

internal object ComposableSingletons {
    // Login navigation content
    @JvmField
    var lambda_1: (i_2, Int) -> Unit = b_2.c(-1469554047, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            // Skipping reuses the previous output instead of recomposing the login module.
            composer.x()
        } else LoginModule(composer, 0)
    }, false)

    // Login navigation wrapped in the app theme
    @JvmField
    var lambda_2: (i_2, Int) -> Unit = b_2.c(36487783, { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.r()) {
            // Same skip rule as above; otherwise the themed wrapper is recomposed around the login
            // content.
            composer.x()
        } else SmartboxTheme(false, false, lambda_1, composer, 384, 3)
    }, false)
}
