package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds one shared instance of the centered loading content.
 */
internal object `ComposableSingletons$LoadingScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize(),
        ) {
            // A fixed 90 dp size keeps the indicator the same regardless of screen size, while the
            // parent box fills and centers.
            SmartBoxLoading(Modifier.size(90.dp))
        }
    }
}
