/*
 * Renders the device-pairing screen and its pieces with Jetpack Compose. PairDeviceScreen turns
 * the route's type string into a DeviceToPairType and picks a matching view model through Koin. It
 * collects that view model's one-off events for navigation and reads its view state to build the
 * title, content, loading screen and dialogs. PairDeviceContent chooses one status box (success,
 * tip or hint), an optional looping ExoPlayer video and the pairing instructions. Dialog callbacks
 * go straight back to the view model's dismissDialog and retry.
 */
package cz.o2.smartbox.pair.device.pairing.ui

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.domain.openPairDevicePlace
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairBoosterViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairCameraViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairDeviceDialog
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairDeviceViewEvent
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairDeviceViewModel
import cz.o2.smartbox.pair.device.pairing.viewmodel.PairZWaveViewModel

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun PairDeviceScreen(
    navController: NavController,
    type: String?
) {
    // Reports this screen to ScreenTracker under a fixed name on every composition of this
    // function.
    ScreenTracker(screenName = "PairDevicePairing")
    val deviceToPairType = DeviceToPairType.fromString(type)
    // The when is used as a value and has no else branch, so it must cover every DeviceToPairType
    // constant; a new constant needs its own branch here. All three view models are handled only
    // through the PairDeviceViewModel type below.
    val pairDeviceViewModel: PairDeviceViewModel = when (deviceToPairType) {
        DeviceToPairType.ZWAVE -> getViewModel<PairZWaveViewModel>()
        DeviceToPairType.CAMERA -> getViewModel<PairCameraViewModel>()
        DeviceToPairType.BOOSTER -> getViewModel<PairBoosterViewModel>()
    }
    // Keyed on the flow itself, so collection starts once and restarts only if viewEvent returns a
    // different flow instance. Success moves on to choosing the device's place, PopScreen leaves
    // the screen, and any other event is ignored here.
    LaunchedEffect(pairDeviceViewModel.viewEvent) {
        pairDeviceViewModel.viewEvent.collect {
            when (it) {
                PairDeviceViewEvent.Success -> navController.openPairDevicePlace()
                PairDeviceViewEvent.PopScreen -> navController.popBackStack()
                else -> {}
            }
        }
    }
    // Read on each composition; every part below draws from this one snapshot of the state.
    val pairDeviceViewState = pairDeviceViewModel.viewState.value
    Column {
        // The title and its back arrow show even while the device is still unknown.
        ScreenTitle(
            title = stringResource(id = R.string.device_pair_title),
            onBackClick = navController::popBackStack
        )

        // Content waits until a device is known, so the screen is only a title until the view
        // model supplies deviceToPair.
        if (pairDeviceViewState.deviceToPair != null) {
            PairDeviceContent(
                deviceToPair = pairDeviceViewState.deviceToPair,
                showPairTip = pairDeviceViewState.showPairTip,
                showPairSuccess = pairDeviceViewState.showSuccessBar,
                onPairTipClick = webViewLauncher()
            )
        }
    }
    // Emitted after the column as a sibling, so it is added beside the content rather than
    // replacing it.
    if (pairDeviceViewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    // Always composed; when dialog is null nothing is drawn, so dismissDialog has to clear the
    // state to hide a dialog.
    PairDeviceDialogs(
        dialog = pairDeviceViewState.dialog,
        close = pairDeviceViewModel::dismissDialog,
        retry = pairDeviceViewModel::retry
    )
}

/**
 * Maps each PairDeviceDialog value to a dialog that shares the same close and retry callbacks.
 */
@Composable
fun PairDeviceDialogs(
    dialog: PairDeviceDialog?,
    close: () -> Unit,
    retry: () -> Unit
) {
    when (dialog) {
        PairDeviceDialog.ConnectionError -> {
            ConnectionErrorDialog(onDismiss = close, onRetry = retry)
        }
        PairDeviceDialog.UnknownError -> {
            UnknownErrorDialog(onDismiss = close, onRetry = retry)
        }
        // WpsError and ZWaveNotRespondingError use the same title and text, so the user cannot
        // tell these two apart.
        PairDeviceDialog.WpsError -> {
            ErrorDialog(
                title = stringResource(R.string.device_pair_start_not_responding_title),
                message = stringResource(R.string.device_pair_start_not_responding_text),
                onDismiss = close,
                onRetry = retry
            )
        }
        PairDeviceDialog.InRemoveModeError -> {
            ErrorDialog(
                title = stringResource(R.string.device_pair_start_error_title),
                message = stringResource(R.string.device_pair_start_error_text),
                onDismiss = close,
                onRetry = retry
            )
        }
        PairDeviceDialog.ZWaveNotRespondingError -> {
            ErrorDialog(
                title = stringResource(R.string.device_pair_start_not_responding_title),
                message = stringResource(R.string.device_pair_start_not_responding_text),
                onDismiss = close,
                onRetry = retry
            )
        }
        null -> {
            // No dialog
        }
        else -> {}
    }
}

/**
 * An extension on ColumnScope so that weight(1f) can take the height left under the title in the
 * parent column.
 */
@Composable
fun ColumnScope.PairDeviceContent(
    deviceToPair: DeviceTypeModel,
    showPairTip: Boolean,
    showPairSuccess: Boolean,
    onPairTipClick: (String) -> Unit
) {
    // verticalScroll comes before padding, so the 20dp padding scrolls with the content instead of
    // staying fixed at the edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
            .weight(1f)
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Only one box is shown, with success first, then tip, then hint; with showPairSuccess and
        // showPairTip both true, only PairSuccessBox appears.
        if (showPairSuccess) {
            PairSuccessBox()
        } else if (showPairTip) {
            PairTipBox(
                pairTipText = deviceToPair.pairTip,
                pairTipUrl = deviceToPair.deviceTipsUrl,
                onClick = onPairTipClick
            )
        } else {
            PairHintBox()
        }
        Spacer(modifier = Modifier.height(24.dp))
        // The video and the spacer after it appear only when pairVideoUrl is non-null, so a device
        // without a video does not get a double gap.
        deviceToPair.pairVideoUrl?.let { videoUrl ->
            VideoPlayer(videoUrl = videoUrl)
            Spacer(modifier = Modifier.height(24.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_help),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.onBackground
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(id = R.string.device_pair_instructions),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The 40dp start padding equals the 24dp icon plus the 16dp spacer, which lines the
        // description up under the heading text.
        Text(
            text = deviceToPair.pairDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp)
        )
    }
}

/**
 * Shows videoUrl in a 16:9 PlayerView that starts by itself and loops without end.
 */
@Composable
fun VideoPlayer(videoUrl: String) {
    val crashLogger: CrashLogger = get()
    val context = LocalContext.current
    // Rebuilt on every recomposition, but only used when remember creates a new player.
    val videoItem = MediaItem.Builder()
        .setUri(videoUrl)
        .setMediaId("video")
        .build()
    // One player per videoUrl; a new URL builds a new player, otherwise the same instance lasts
    // across recompositions.
    val exoPlayer = remember(videoUrl) {
        SimpleExoPlayer.Builder(context).build().apply {

            setMediaItems(listOf(videoItem))
            repeatMode = Player.REPEAT_MODE_ALL
            // Playback errors are only logged through CrashLogger; nothing is shown to the user.
            addListener(
                object : Player.Listener {
                    override fun onPlayerError(error: PlaybackException) {
                        crashLogger.addToLog(error)
                    }
                }
            )
            // prepare is called before playWhenReady is set, so playback starts as soon as the
            // media is buffered.
            prepare()

            playWhenReady = true
        }
    }
    // Height follows width; a 320dp-wide column gives a 180dp-tall video.
    val halfScreenModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(16f / 9f)

    // The factory runs once, when the view is first created.
    AndroidView({ ctx ->
        PlayerView(ctx).apply {
            player = exoPlayer
            // MATCH_PARENT makes the PlayerView fill the 16:9 box sized by halfScreenModifier.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Creates view
    }, modifier = halfScreenModifier)
    // Keyed on videoUrl like the remember above. The player captured here is released when the URL
    // changes or the video leaves the composition.
    DisposableEffect(key1 = videoUrl) {
        onDispose {
            exoPlayer.release()
        }
    }
}

@Composable
fun PairHintBox() {
    // The primary color at 5% alpha gives the tint behind the box; the same color is used at full
    // strength for the border, icon and text.
    val primary = MaterialTheme.colors.primary
    RoundedBox(
        background = primary.copy(alpha = 0.05f),
        border = primary,
        content = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = primary
                )
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) lets long text wrap within the row, so the icon keeps its place on
                // the left.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.device_pair_distance_tip),
                    color = primary
                )
            }
        }
    )
}

@Composable
fun PairSuccessBox() {
    // Unlike the hint and tip boxes, this row has no fillMaxWidth, so its width follows its
    // content.
    RoundedBox(
        background = Green.copy(alpha = 0.05f),
        border = Green,
        content = {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Green
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    stringResource(R.string.device_pair_success)
                )
            }
        }
    )
}

/**
 * The whole row is one click target that passes pairTipUrl to onClick; on the pairing screen that
 * callback comes from webViewLauncher.
 */
@Composable
fun PairTipBox(pairTipText: String, pairTipUrl: String, onClick: (String) -> Unit) {
    // clickable is placed before padding, so the 16dp padding also responds to taps.
    RoundedBox(background = Orange.copy(alpha = 0.05f), border = Orange, content = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(pairTipUrl) }
                .padding(16.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_warning_circle),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Orange
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                modifier = Modifier.weight(1f),
                text = pairTipText,
                color = Orange
            )

            Spacer(modifier = Modifier.width(16.dp))
            // Only this arrow is centered vertically; the other children keep the Row's default
            // top alignment, so a long tip leaves the warning icon at the top.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                tint = Orange
            )
        }
    })
}

@Composable
@Preview
fun PairStripesPreview() {
    // Stacks the three status boxes with sample text, an empty URL and a click that does nothing,
    // for the design preview.
    Column(modifier = Modifier.padding(20.dp)) {
        PairTipBox(pairTipText = "Nedaří se vám Nimbus booster spárovat? Stiskněte 1x krátce párovací tlačítko nebo jej uveďte do továrního nastavení.", pairTipUrl = "", onClick = {})
        Spacer(modifier = Modifier.height(16.dp))
        PairSuccessBox()
        Spacer(modifier = Modifier.height(16.dp))
        PairHintBox()
    }
}
