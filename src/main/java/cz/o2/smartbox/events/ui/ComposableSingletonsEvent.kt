package cz.o2.smartbox.events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Suppress(
    "ClassName",
    "MaxLineLength",
    "MemberVisibilityCanBePrivate",
    "UnusedPrivateMember",
)
internal object `ComposableSingletons$EventKt` {
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable (PaddingValues) -> Unit = {
        // Column holding the preview event and the camera icon box
        Column {
            // The preview event takes empty list and lambdas that do nothing, so no callback
            // it fires has any effect here.
            Event(
                testEvent(),
                emptyList(),
                false,
                { _: String, _: Long -> },
                { _: Long, _: Boolean -> },
            )
            // Box with a background holding the camera icon
            Box(Modifier.background(Color.Gray, RectangleShape)) {
                CameraIcon(true)
            }
        }
    }

    internal val lambda_3: @Composable () -> Unit = {
        // lambda_2 is passed as content.
        Scaffold(content = lambda_2)
    }
}
