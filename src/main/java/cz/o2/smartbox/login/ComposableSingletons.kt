package cz.o2.smartbox.login

import androidx.compose.runtime.Composable
import cz.o2.smartbox.common.compose.theme.SmartboxTheme

internal object ComposableSingletons {
    // Login navigation content
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        LoginModule()
    }

    // Login navigation wrapped in the app theme
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        SmartboxTheme(content = lambda_1)
    }
}
