/*
 * Composable content for an animated-visibility block that renders SpeedUpButton with the
 * playbackSpeed of the uiState captured at construction. It passes speedUp as the click action and
 * ignores the scope argument.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import cz.o2.smartbox.camera.player.viewmodel.PlayerViewState

private class PlayerContentSpeedUp19(
    private val uiState: PlayerViewState,
    private val speedUp: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        SpeedUpButton(uiState.playbackSpeed, speedUp = speedUp)
    }
}
