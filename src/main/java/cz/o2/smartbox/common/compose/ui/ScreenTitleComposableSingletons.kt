package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Shows ScreenTitle with and without its trailing content lambda.
 */
internal object `ComposableSingletons$ScreenTitleKt` {
    internal val lambda_1: @Composable (PaddingValues) -> Unit = { _ ->
        Column {
            ScreenTitle("Screen title")
            // The empty trailing lambda exercises the overload that takes extra content.
            ScreenTitle("Screen title") { }
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        Scaffold(
            content = lambda_1,
        )
    }
}
