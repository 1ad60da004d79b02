/*
 * Renders the playback timeline from one player view state. It passes the state's alarms, stream
 * ranges and current live minute to TimeLine and hands the scroll callbacks over unchanged.
 */
package cz.o2.smartbox.camera.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import cz.o2.smartbox.camera.player.viewmodel.PlayerViewState

internal class PlayerTimelineContent(
    private val uiState: PlayerViewState,
    private val onScroll: (Long) -> Unit,
    private val onScrollDone: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // The fallback is evaluated on each invocation, so while playbackTime stays 0 every
        // recomposition scrolls to a fresh wall-clock time.
        TimeLine(
            alarms = uiState.alarms,
            // Falls back to the current time when no playback time is set yet
            scrollTime = if (uiState.playbackTime == 0L) System.currentTimeMillis() else uiState.playbackTime,
            currentLiveMinute = uiState.currentLiveMinute,
            ranges = uiState.streamRanges,
            onScroll = onScroll,
            onScrollDone = onScrollDone,
        )
    }
}
