/*
 * Draws the camera player screen in Jetpack Compose. PlayerScreen either shows the tutorial or
 * passes the view model's state and callbacks to PlayerContent, which lays everything out in one
 * ConstraintLayout on top of a TextureView. The TextureView reports its surface lifecycle and tap
 * gestures back through those callbacks, so the view model drives playback while this code only
 * renders state and forwards user actions. Outside picture-in-picture the header, timeline,
 * buttons, seek animations, banners and packet stats are drawn over the video; in
 * picture-in-picture a single small state indicator replaces all of them.
 */
package cz.o2.smartbox.camera.player.ui

import android.graphics.SurfaceTexture
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TextureView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.camera.player.viewmodel.CameraPlayerState
import cz.o2.smartbox.camera.player.viewmodel.PlayerTutorialState
import cz.o2.smartbox.camera.player.viewmodel.PlayerViewModel
import cz.o2.smartbox.camera.player.viewmodel.PlayerViewState
import cz.o2.smartbox.camera.util.isPlaybackTimeLive
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Steel5
import cz.o2.smartbox.common.compose.theme.Steel90
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.toSp
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.capitalize
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.ServiceModel
import cz.o2.smartbox.core.enums.PackageGroup
import cz.o2.smartbox.core.entity.Deeplink
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.compose.get

/**
 * Entry composable that connects a PlayerViewModel to the stateless PlayerContent. It reads the
 * current player and view state on each composition and passes view model methods as plain
 * lambdas, so PlayerContent and its children never touch the view model directly.
 */
@Composable
fun PlayerScreen(
    viewModel: PlayerViewModel,
    close: () -> Unit,
) {
    ScreenTracker("CameraPlayer")
    val playerState = viewModel.playerState.value
    // The router is resolved from Koin and is used only by the two callbacks that leave the
    // player: opening the services deeplink and contacting support.
    val featureRouter: FeatureRouter = get()
    val viewState = viewModel.viewState.value
    val context = LocalContext.current

    // While any tutorial step is active, the tutorial fully replaces the player content. In that
    // case no TextureView is composed, so surfaceReady is not called until the tutorial reaches
    // NONE.
    if (viewState.tutorial != PlayerTutorialState.NONE) {
        PlayerTutorial(
            viewState.tutorial,
            viewModel::closeTutorial,
            viewModel::nextTutorialStep,
            viewModel::prevTutorialStep,
        )
    } else {
        PlayerContent(
            uiState = viewState,
            playerState = playerState,
            surfaceReady = viewModel::surfaceReady,
            surfaceDestroyed = viewModel::surfaceDestroyed,
            onScroll = viewModel::scrollTimeline,
            onScrollDone = viewModel::onScrollEnd,
            playNearestRecording = viewModel::playNearestRecording,
            stop = viewModel::stop,
            play = viewModel::play,
            speedUp = viewModel::speedUp,
            close = close,
            toggleUi = viewModel::toggleUi,
            onSeekAnim = viewModel::onSeekAnim,
            onSeek = viewModel::onSeek,
            openServices = {
                featureRouter.openDeeplink(
                    context,
                    Deeplink.Services,
                )
            },
            contactUs = featureRouter::openInstabug,
            retry = viewModel::retry,
            closeKeyFrameLossBanner = viewModel::closeKeyFrameLossBanner,
        )
    }
}

/**
 * Stateless player layout. Every user action goes out through a callback, and what is shown
 * depends only on uiState and playerState. All children share one ConstraintLayout, so the video
 * fills the parent and each overlay is anchored to a parent edge, a zero-size spacer or a
 * guideline.
 */
@Composable
fun PlayerContent(
    uiState: PlayerViewState,
    playerState: CameraPlayerState,
    surfaceReady: (TextureView) -> Unit,
    surfaceDestroyed: () -> Unit,
    onScroll: (Long) -> Unit,
    onScrollDone: () -> Unit,
    playNearestRecording: () -> Unit,
    stop: () -> Unit,
    play: () -> Unit,
    speedUp: () -> Unit,
    close: () -> Unit,
    toggleUi: () -> Unit,
    onSeekAnim: (Int) -> Unit,
    onSeek: (Int) -> Unit,
    openServices: () -> Unit,
    contactUs: () -> Unit,
    retry: () -> Unit,
    closeKeyFrameLossBanner: () -> Unit,
) {
    // Density is captured once so that dp values for the text shadow and the slide offsets can be
    // converted to pixels inside non-composable lambdas.
    val density = LocalDensity.current
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Twelve references are created up front. Some are only attached conditionally
        // (keyFrameBanner and packetStats) or only outside picture-in-picture, so on a given
        // composition not every reference is constrained.
        val (video, timeline, state, playStopButton, speedUpButton, header, closeButton, spacer, backwardSeekAnim, forwardSeekAnim, packetStats, keyFrameBanner) = createRefs()
        // The factory runs once when the view is first composed. That is where the surface
        // listener and gesture detector are wired up, and their lambdas capture the callbacks
        // passed in on that first composition.
        AndroidView(
            factory = { context ->
                val textureView = TextureView(context)
                textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                        // The TextureView itself is handed over rather than the SurfaceTexture, so
                        // the receiver can take whatever it needs from the view.
                        surfaceReady(textureView)
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit

                    // Returning true tells TextureView to release the SurfaceTexture itself after
                    // this callback, so surfaceDestroyed must stop any rendering into it before
                    // returning.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        surfaceDestroyed()
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
                }
                val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown makes the detector report ACTION_DOWN as
                    // consumed. The touch listener then returns true, and the view keeps receiving
                    // the rest of the gesture; without it, single and double taps would never be
                    // detected.
                    override fun onDown(e: MotionEvent): Boolean = true

                    // onSingleTapConfirmed fires only after the double-tap timeout passes, so a
                    // double tap does not also toggle the UI.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        toggleUi()
                        return true
                    }

                    // Double tap on the left half seeks back, on the right half forward
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // The split is at half of the view's current pixel width. For example,
                        // with a width of 1080 px, a tap at x = 300 gives -10 and a tap at x = 800
                        // gives +10.
                        val seconds = if (e.x < textureView.width / 2f) -10 else 10
                        // The animation callback is called before the seek, so the view model gets
                        // the seek amount for the arrows first.
                        onSeekAnim(seconds)
                        onSeek(seconds)
                        return true
                    }
                })
                textureView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
                textureView
            },
            modifier = Modifier.constrainAs(video) {
                // Linking to all four parent edges with fillToConstraints makes the video stretch
                // over the whole layout; every other child is drawn on top of it.
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            update = {
                it.keepScreenOn = playerState == CameraPlayerState.Playing
            },
        )
        // One shared centered modifier is used by whichever single loading, error or info element
        // the state blocks below pick, in both layouts.
        val stateModifier = Modifier.constrainAs(state) {
            centerTo(parent)
        }
        if (!uiState.inPictureInPicture) {
            // A 0.5 dp shadow in pixels is used both as the offset and as the blur radius. At
            // density 3.0 that is 1.5 px, which keeps white text readable over bright video.
            val shadowSize = with(density) { 0.5.dp.toPx() }
            val shadow = Shadow(Color.Black, Offset(shadowSize, shadowSize), shadowSize)
            Row(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The explicit 18 sp fontSize takes precedence over the 14 sp in the style, which
                // here contributes the white color and the shadow.
                Text(
                    text = uiState.cameraName,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    style = TextStyle(color = Color.White, fontSize = 14.sp, shadow = shadow),
                )
                Spacer(modifier = Modifier.width(12.dp))
                TimeLabel(uiState.playbackTime)
            }
            // The slide distance is fixed at 90 dp in pixels and is recomputed only when density
            // changes. A positive offset slides the timeline in from below and back out downward.
            val timelineOffset = remember(density) { with(density) { 90.dp.roundToPx() } }
            AnimatedVisibility(
                visible = uiState.uiVisible,
                modifier = Modifier.constrainAs(timeline) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
                enter = slideInVertically { timelineOffset },
                exit = slideOutVertically { timelineOffset },
            ) {
                // PlayerTimelineContent returns a function, which is invoked right away with this
                // AnimatedVisibility scope as its receiver.
                PlayerTimelineContent(uiState, onScroll, onScrollDone)(this)
            }
            CloseButton(
                Modifier.constrainAs(closeButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                close,
            )
            // This zero-size spacer marks the vertical middle of the right edge. The speed-up
            // button hangs from its bottom, so the button sits just below the screen's vertical
            // center.
            Spacer(
                modifier = Modifier.constrainAs(spacer) {
                    centerVerticallyTo(parent)
                    end.linkTo(parent.end)
                }
            )
            // A positive horizontal offset of 90 dp makes the buttons slide in from the right and
            // leave toward the right.
            val buttonOffset = remember(density) { with(density) { 90.dp.roundToPx() } }
            AnimatedVisibility(
                visible = uiState.uiVisible && playerState !is CameraPlayerState.PlayerError,
                modifier = Modifier.constrainAs(playStopButton) {
                    centerTo(parent)
                },
                enter = slideInHorizontally { buttonOffset },
                exit = slideOutHorizontally { buttonOffset },
            ) {
                PlayStopButton(
                    playing = playerState == CameraPlayerState.Playing,
                    play = play,
                    stop = stop,
                )
            }
            AnimatedVisibility(
                visible = uiState.uiVisible && !uiState.playbackTime.isPlaybackTimeLive(),
                modifier = Modifier.constrainAs(speedUpButton) {
                    top.linkTo(spacer.bottom)
                    end.linkTo(parent.end)
                },
                enter = slideInHorizontally { buttonOffset },
                exit = slideOutHorizontally { buttonOffset },
            ) {
                SpeedUpButton(
                    speed = uiState.playbackSpeed,
                    speedUp = speedUp,
                )
            }
            // Seek animations sit left of 30% and right of 70% of the width
            val forwardGuideline = createGuidelineFromStart(0.7f)
            // The forward animation is centered between the 70% guideline and the right edge. For
            // a width of 1000 px its center is at 850 px, matching the right half where a double
            // tap seeks forward.
            ForwardSeekAnim(
                uiState.seekAnimTime,
                uiState.showSeekAnim,
                Modifier.constrainAs(forwardSeekAnim) {
                    start.linkTo(forwardGuideline)
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            )
            val backwardGuideline = createGuidelineFromStart(0.3f)
            // The backward animation is centered between the left edge and the 30% guideline. For
            // a width of 1000 px its center is at 150 px.
            BackwardSeekAnim(
                uiState.seekAnimTime,
                uiState.showSeekAnim,
                Modifier.constrainAs(backwardSeekAnim) {
                    start.linkTo(parent.start)
                    end.linkTo(backwardGuideline)
                    centerVerticallyTo(parent)
                },
            )
            // The key-frame banner needs three things: the error flag is set, the user has not
            // closed it, and playback is in Playing or Stopped. This keeps it off screen while
            // loading and in any error state.
            if (uiState.keyFrameLossError && !uiState.keyFrameLossClosed &&
                (playerState == CameraPlayerState.Playing || playerState == CameraPlayerState.Stopped)
            ) {
                KeyFramesLostError(
                    Modifier.constrainAs(keyFrameBanner) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    },
                    closeKeyFrameLossBanner,
                )
            }
            // At most one centered state element is shown. Playing and Stopped add nothing, and
            // any state not listed falls to the empty else branch.
            when (playerState) {
                CameraPlayerState.Loading -> SmartBoxLoading(stateModifier.size(90.dp))
                CameraPlayerState.Playing -> {}
                CameraPlayerState.Stopped -> {}
                // Only out-of-range gets a banner whose action jumps to the nearest recording
                // instead of retrying.
                CameraPlayerState.PlayerError.OutOfRange -> OutOfRangeBanner(stateModifier, playNearestRecording)
                // These four error states share ErrorBanner with the same retry and support
                // callbacks; they differ only in the title and text resources.
                CameraPlayerState.PlayerError.CameraError -> ErrorBanner(
                    stateModifier,
                    stringResource(R.string.camera_player_nodata_error_title),
                    stringResource(R.string.camera_player_nodata_error_text),
                    retry,
                    contactUs,
                )
                CameraPlayerState.PlayerError.ServerError -> ErrorBanner(
                    stateModifier,
                    stringResource(R.string.camera_player_server_error_title),
                    stringResource(R.string.camera_player_server_error_text),
                    retry,
                    contactUs,
                )
                CameraPlayerState.PlayerError.ConnectionError -> ErrorBanner(
                    stateModifier,
                    stringResource(R.string.general_error_no_connection),
                    stringResource(R.string.general_error_no_connection_subtitle),
                    retry,
                    contactUs,
                )
                CameraPlayerState.PlayerError.UnknownError -> ErrorBanner(
                    stateModifier,
                    stringResource(R.string.general_error_unknown_title),
                    stringResource(R.string.general_error_unknown_text),
                    retry,
                    contactUs,
                )
                is CameraPlayerState.PlayerError.MissingPackageError -> MissingPackageBanner(
                    stateModifier,
                    playerState.serviceModel,
                    playerState.isLive,
                    openServices,
                )
                else -> {}
            }
            // Packet stats are drawn only when both strings are present, video above audio, in the
            // bottom-left corner with the same shadow as the header.
            if (uiState.audioPacketStats != null && uiState.videoPacketStats != null) {
                Column(
                    modifier = Modifier.constrainAs(packetStats) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                ) {
                    val statsStyle = TextStyle(color = Color.White, fontSize = 11.sp, shadow = shadow)
                    Text(text = uiState.videoPacketStats, style = statsStyle)
                    Text(text = uiState.audioPacketStats, style = statsStyle)
                }
            }
        } else {
            // Picture-in-picture shows only a compact state indicator
            when (playerState) {
                // In picture-in-picture, Loading shows a 32 dp spinner instead of 90 dp.
                // Out-of-range shows an orange info icon, and any other state not listed shows the
                // red error icon, with no buttons in this layout.
                CameraPlayerState.Loading -> SmartBoxLoading(stateModifier.size(32.dp))
                CameraPlayerState.Playing -> {}
                CameraPlayerState.Stopped -> {}
                CameraPlayerState.PlayerError.OutOfRange -> Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = stateModifier.size(24.dp),
                    tint = Orange,
                )
                else -> Icon(
                    painter = painterResource(id = R.drawable.ic_error_small),
                    contentDescription = null,
                    modifier = stateModifier.size(24.dp),
                    tint = MaterialTheme.colors.error,
                )
            }
        }
    }
}

/**
 * Circular play/pause toggle. A single click handler checks the playing flag at click time, so the
 * same 64 dp target calls stop while playing and play otherwise, and the icon and label swap to
 * match.
 */
@Composable
fun PlayStopButton(
    playing: Boolean,
    modifier: Modifier = Modifier,
    play: () -> Unit,
    stop: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = MaterialTheme.colors.primary,
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clickable(onClick = { if (playing) stop() else play() }),
            contentAlignment = Alignment.Center,
        ) {
            if (playing) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_video_pause),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.ic_video_play),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            }
            // The label is aligned to the bottom of the same 64 dp box, so it sits under the
            // centered icon inside the circle.
            Text(stringResource(if (playing) R.string.camera_player_pause else R.string.camera_player_play), Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp), Color.White, 11.dp.toSp())
        }
    }
}

/**
 * Small circular button that shows the current playback speed as "x" followed by the number, for
 * example speed 2 renders "x2". Each click only calls speedUp; the next speed value comes back
 * through the speed parameter.
 */
@Composable
fun SpeedUpButton(speed: Int, modifier: Modifier = Modifier, speedUp: () -> Unit) = Surface(
    modifier = modifier,
    shape = CircleShape,
    color = MaterialTheme.colors.primary,
) {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clickable(onClick = speedUp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "x$speed",
            color = Color.White,
            fontSize = 11.dp.toSp(),
        )
    }
}

/**
 * On a transparent surface, only the 32 dp icon is clickable; the "close" label next to it does
 * not respond to clicks.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    close: () -> Unit,
) = Surface(
    modifier = modifier,
    shape = CircleShape,
    color = Color.Transparent,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_circle),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = close),
            tint = Steel5,
        )
        Text(stringResource(R.string.general_button_close), Modifier.padding(end = 8.dp), color = Steel5)
    }
}

/**
 * Renders the playback time pill. When isPlaybackTimeLive reports true, it shows the uppercased
 * "now" text on the primary color; otherwise it shows the weekday and time on a dark background.
 */
@Composable
fun TimeLabel(time: Long) {
    val shape = RoundedCornerShape(4.dp)
    if (time.isPlaybackTimeLive()) {
        Surface(
            shape = shape,
            color = MaterialTheme.colors.primary,
        ) {
            Text(
                text = stringResource(R.string.camera_timeline_now).uppercase(),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    } else {
        // The formatter is created once per composition of this branch and reused across
        // recompositions. It uses the device's default locale, with a full weekday name and
        // 24-hour time down to seconds.
        val dayAndTimeFormat = remember {
            SimpleDateFormat("EEEE, HH:mm:ss", Locale.getDefault())
        }
        Surface(
            shape = shape,
            color = Steel90,
        ) {
            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(
                    text = dayAndTimeFormat.format(Date(time)).capitalize(),
                    color = Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * Centered error card with a large icon, a title, a description and two buttons. Its width is
 * fixed at 500 dp, unlike OutOfRangeBanner, which only caps its width.
 */
@Composable
fun ErrorBanner(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    retry: () -> Unit,
    contactUs: () -> Unit,
) {
    Column(
        modifier = modifier
            .width(500.dp)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_error_large),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colors.error,
        )
        Spacer(modifier = Modifier.width(32.dp))
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = text,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both buttons get weight 1 and share the row equally around the 16 dp gap, with retry
        // always on the left.
        Row {
            PrimaryButton(retry, Modifier.weight(1f)) {
                Text(stringResource(R.string.camera_player_error_retry))
            }
            Spacer(modifier = Modifier.width(16.dp))
            SecondaryButton(contactUs, Modifier.weight(1f)) {
                Text(stringResource(R.string.camera_player_error_instabug))
            }
        }
    }
}

/**
 * Out-of-range card whose single full-width action calls playNearestRecording. Its width is at
 * most 500 dp and can shrink on narrower layouts.
 */
@Composable
fun OutOfRangeBanner(
    modifier: Modifier = Modifier,
    playNearestRecording: () -> Unit,
) {
    Column(
        modifier = modifier
            .widthIn(max = 500.dp)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_error_large),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colors.error,
        )
        Spacer(modifier = Modifier.width(32.dp))
        Text(
            text = stringResource(R.string.camera_player_recording_unavailable_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
        Spacer(modifier = Modifier.height(24.dp))
        PrimaryButton(playNearestRecording, Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.camera_detail_out_of_range_action))
        }
    }
}

/**
 * Orange warning card about dropped frames. The whole row is clickable and calls close, and the
 * close icon on the right calls the same callback, so a tap anywhere dismisses the banner.
 */
@Composable
fun KeyFramesLostError(
    modifier: Modifier = Modifier,
    close: () -> Unit,
) = RoundedBox(
    modifier,
    Orange.copy(alpha = 0.05f),
    Orange,
) {
    Row(
        modifier = Modifier
            .width(380.dp)
            .clickable(onClick = close)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_warning_circle),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(alignment = Alignment.Top),
            tint = Orange,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The weighted text column fills the space between the fixed-size icon and the close
        // button, so long text wraps instead of pushing the close button out of the 380 dp row.
        Column(
            modifier = Modifier.weight(1f, true),
        ) {
            Text(
                text = stringResource(R.string.camera_player_frame_dropped_title),
                color = Orange,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.camera_player_frame_dropped_text),
                color = Color.White,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        RoundedBox(
            modifier = Modifier.wrapContentSize(),
            background = Orange,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = close),
                tint = Color.White,
            )
        }
    }
}

/**
 * Preview of the key-frame warning banner with an empty close callback.
 */
@Preview
@Composable
fun KeyFramesLostErrorPreview() {
    SmartboxTheme(true) {
        KeyFramesLostError(close = {})
    }
}

/**
 * Card shown when playback needs a package the user does not have. isLive selects either the live
 * or the timeshift string resources, and serviceModel supplies the name and price placeholders.
 * Tapping anywhere on the row calls openServices.
 */
@Composable
fun MissingPackageBanner(
    modifier: Modifier = Modifier,
    serviceModel: ServiceModel,
    isLive: Boolean,
    openServices: () -> Unit,
) = RoundedBox(
    modifier,
    MaterialTheme.colors.primary.copy(alpha = 0.05f),
    MaterialTheme.colors.primary,
) {
    Row(
        modifier = Modifier
            .width(380.dp)
            .clickable(onClick = openServices)
            .padding(16.dp),
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.primary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f, true),
        ) {
            Text(
                text = if (isLive) {
                    stringResource(R.string.camera_player_missing_live_package_title, serviceModel.name)
                } else {
                    stringResource(R.string.camera_player_missing_timeshift_package_title, serviceModel.name)
                },
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The "#.#" pattern keeps at most one decimal digit and drops a trailing zero. For
            // example, 49f formats as "49", 49.5 as "49.5", and 49.56 rounds to "49.6".
            val priceFormat = remember { DecimalFormat("#.#") }
            // The price text is the formatted amount, a space, then currencyLocalized; it is
            // passed as the second format argument of the text resources.
            val price = "${priceFormat.format(serviceModel.price)} ${serviceModel.currencyLocalized}"
            Text(
                text = if (isLive) {
                    stringResource(R.string.camera_player_missing_live_package_text, serviceModel.name, price)
                } else {
                    stringResource(R.string.camera_player_missing_timeshift_package_text, serviceModel.name, price)
                },
                color = Color.White,
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(alignment = Alignment.CenterVertically),
            tint = MaterialTheme.colors.primary,
        )
    }
}

/**
 * Preview of the missing-package card in the timeshift variant, with a sample service priced at
 * 49.
 */
@Preview
@Composable
fun MissingPackageBannerPreview() {
    SmartboxTheme(true) {
        MissingPackageBanner(
            serviceModel = ServiceModel(0, 0, PackageGroup.VIDEO_RECORDING, "", name = "Timeshift", "", price = 49f, "CZK", false),
            isLive = false,
            openServices = {},
        )
    }
}

/**
 * Draws the backward seek animation only for a negative time, so a forward seek leaves this slot
 * empty. Three right-pointing arrows are rotated 180 degrees to point left.
 */
@Composable
fun BackwardSeekAnim(
    time: Int,
    show: Boolean,
    modifier: Modifier = Modifier,
) {
    if (time < 0) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .width(72.dp)
                    .height(24.dp),
            ) {
                // Fade delays run 200, 100, 0 ms from left to right, so the rightmost arrow
                // appears first and the 500 ms fades ripple leftward, matching the backward
                // direction.
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(tween(500, 200)),
                    exit = fadeOut(tween(500, 200)),
                ) {
                    SeekArrow(Modifier.rotate(180f))
                }
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(tween(500, 100)),
                    exit = fadeOut(tween(500, 100)),
                ) {
                    SeekArrow(Modifier.rotate(180f))
                }
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(tween(500, 0)),
                    exit = fadeOut(tween(500, 0)),
                ) {
                    SeekArrow(Modifier.rotate(180f))
                }
            }
            // The label fades in with no delay and fades out after 200 ms. The time keeps its
            // sign, so a -10 seek reads "-10 sec".
            AnimatedVisibility(
                visible = show,
                modifier = modifier,
                enter = fadeIn(tween(500, 0)),
                exit = fadeOut(tween(500, 200)),
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "$time sec",
                    color = Color.White,
                )
            }
        }
    }
}

/**
 * Mirror of BackwardSeekAnim, drawn only for a positive time, with arrows in their default
 * right-pointing orientation.
 */
@Composable
fun ForwardSeekAnim(
    time: Int,
    show: Boolean,
    modifier: Modifier = Modifier,
) {
    if (time > 0) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .width(72.dp)
                    .height(24.dp),
            ) {
                // Fade delays run 0, 100, 200 ms from left to right, so the leftmost arrow appears
                // first and the fades ripple rightward in the seek direction.
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(tween(500, 0)),
                    exit = fadeOut(tween(500, 0)),
                ) {
                    SeekArrow(Modifier)
                }
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(tween(500, 100)),
                    exit = fadeOut(tween(500, 100)),
                ) {
                    SeekArrow(Modifier)
                }
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn(tween(500, 200)),
                    exit = fadeOut(tween(500, 200)),
                ) {
                    SeekArrow(Modifier)
                }
            }
            // The label uses the same timing as the backward label, for example "10 sec" for a 10
            // second forward seek.
            AnimatedVisibility(
                visible = show,
                modifier = modifier,
                enter = fadeIn(tween(500, 0)),
                exit = fadeOut(tween(500, 200)),
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "$time sec",
                    color = Color.White,
                )
            }
        }
    }
}

/**
 * Shared white arrow icon for both seek animations; callers pass a rotation modifier to flip its
 * direction.
 */
@Composable
private fun SeekArrow(modifier: Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = modifier,
        tint = Color.White,
    )
}
