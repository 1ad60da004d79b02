/*
 * Composable content for an animated-visibility block that renders PlayStopButton; the button is
 * marked playing only when playerState equals Playing, and every other state renders the
 * non-playing form. The scope argument is unused.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import cz.o2.smartbox.camera.player.viewmodel.CameraPlayerState

private class PlayerContentPlayStop15(
    private val playerState: CameraPlayerState,
    private val play: () -> Unit,
    private val stop: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        PlayStopButton(playerState == CameraPlayerState.Playing, play = play, stop = stop)
    }
}
