package cz.o2.smartbox.camera.player.ui

import androidx.compose.runtime.Composable

internal val PlayerScreenLambda3: @Composable () -> Unit = {
    // Preview of the key-frames-lost error.
    KeyFramesLostError(close = PlayerScreenLambda3Action)
}
