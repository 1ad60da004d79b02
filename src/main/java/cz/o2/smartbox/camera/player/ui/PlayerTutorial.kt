/*
 * Shows one tutorial step: a header with a close button and the step name, a looping video clip
 * picked for that step, and a row of Previous, Next and Skip actions. A single ExoPlayer is
 * remembered for the composable's lifetime. A LaunchedEffect swaps its media item whenever the
 * step's clip changes, and a DisposableEffect releases the player when the composable leaves
 * composition. Playback errors are only passed to the injected CrashLogger. All navigation goes
 * through the caller's callbacks.
 */
package cz.o2.smartbox.camera.player.ui

import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.camera.player.viewmodel.PlayerTutorialState
import cz.o2.smartbox.core.abstractions.CrashLogger
import org.koin.androidx.compose.get

@Composable
fun PlayerTutorial(
    state: PlayerTutorialState,
    close: () -> Unit,
    nextStep: () -> Unit,
    prevStep: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.fillMaxWidth()) {
            CloseButton(modifier = Modifier.align(Alignment.TopStart), close = close)
            Text(text = state.name, Modifier.align(Alignment.Center))
        }
        // NONE reuses the timeline clip so the when stays exhaustive; TIMELINE and NONE map to the
        // same id, so switching between them does not reload the video.
        val animation = when(state) {
            PlayerTutorialState.SKIP -> R.raw.skip
            PlayerTutorialState.ZOOM -> R.raw.zoom
            PlayerTutorialState.TIMELINE -> R.raw.timeline
            PlayerTutorialState.NONE -> R.raw.timeline
        }
        val crashLogger = get<CrashLogger>()
        val context = LocalContext.current
        // remember keeps one player across recompositions. prepare and play run before any media
        // item is set, and the LaunchedEffect below then supplies the clip.
        val exoPlayer: SimpleExoPlayer = remember {
            SimpleExoPlayer.Builder(context).build().also {
                it.repeatMode = Player.REPEAT_MODE_ALL
                it.addListener(object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        crashLogger.addToLog(error)
                    }
                })
                it.prepare()
                it.play()
            }
        }
        // Keyed on the resource id, so going from SKIP to ZOOM restarts this effect and replaces
        // the item, while recomposing on the same step leaves playback alone.
        LaunchedEffect(animation) {
            val uri = RawResourceDataSource.buildRawResourceUri(animation)
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMediaId("video")
                .build()
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.playWhenReady = true
        }

        // Keyed on Unit, so release happens only once, when PlayerTutorial leaves composition,
        // never on a step change.
        DisposableEffect(Unit) {
            onDispose {
                exoPlayer.release()
            }
        }
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    // The factory runs once, so the view stays bound to the same remembered player
                    // for every step.
                    player = exoPlayer
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    useController = false
                }
            },
            modifier = Modifier
                .weight(1f)
                .aspectRatio(16 / 7.4f)
        )
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Spacer(modifier = Modifier.weight(1f, true))
            // Previous is disabled whenever state.prevStep() reports NONE. Next is always enabled,
            // and Skip reuses the close callback.
            Text(text = "Previous", Modifier.clickable(state.prevStep() != PlayerTutorialState.NONE, onClick = prevStep))
            Spacer(modifier = Modifier.weight(1f, true))
            Text(text = "Next", Modifier.clickable(onClick = nextStep))
            Spacer(modifier = Modifier.weight(1f, true))
            Text(text = "Skip", Modifier.clickable(onClick = close))
            Spacer(modifier = Modifier.weight(1f, true))
        }
    }
}
