/*
 * Hosts an AR camera fragment under a Compose overlay and connects both to an abstract view model,
 * which subclasses supply along with the two intro pages. The activity asks for the camera
 * permission and reports the answer to the view model. While it is started, it forwards the planes
 * updated in each AR frame once the tutorial is done. The view state picks the overlay: loading,
 * content or an error screen, and within content an intro card or the signal card. A close button
 * sits on top of all of them.
 */
package cz.o2.smartbox.ar.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.ar.core.Plane
import com.google.ar.sceneform.Scene
import cz.o2.smartbox.ar.R
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Steel5
import cz.o2.smartbox.common.compose.ui.GeneralErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.core.abstractions.FeatureRouter
import org.koin.android.ext.android.inject

/**
 * Transparent round close control. Only the 32 dp icon handles clicks; the label beside it does
 * not react.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    close: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = Color.Transparent
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_close_circle),
                tint = Steel5,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = close)
            )
            Text(stringResource(R.string.general_button_close), Modifier.padding(end = 8.dp), color = Steel5)
        }
    }
}

/**
 * Base of the AR Wi-Fi signal screens: the AR camera view with the signal overlay on top, the two
 * intro pages and the error states of [viewModel]. Floor planes are measured once the intro is done.
 */
abstract class WifiSignalActivity : AppCompatActivity() {
    /**
     * First intro page; its button advances through continueIntro.
     */
    abstract val intro1: IntroContent
    abstract val intro2: IntroContent
    /**
     * Supplied by the subclass. It receives the AR fragment, the permission outcome, the intro
     * steps and plane updates, and its viewState drives the whole overlay.
     */
    abstract val viewModel: WifiSignalViewModel

    private val featureRouter: FeatureRouter by inject()
    /**
     * Set in onCreate from the layout and read later by onStart, onStop and the scene listener.
     */
    private lateinit var arFragment: WifiSignalArFragment

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The callback routes the answer to the view model.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.permissionGranted() else viewModel.noPermission()
    }

    /**
     * Called by Sceneform on every scene update. arFrame is null until the AR session delivers a
     * frame. Only the planes updated in this frame are passed on, not every tracked plane.
     */
    private val onSceneUpdate = Scene.OnUpdateListener {
        val frame = arFragment.arSceneView.arFrame
        if (frame != null && viewModel.tutorialDone()) {
            viewModel.handlePlane(frame.getUpdatedTrackables(Plane::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi_signal)
        // The cast throws ClassCastException if ar_fragment in the layout is another class. The
        // view model gets the fragment before it prepares its renderable.
        arFragment = supportFragmentManager.findFragmentById(R.id.ar_fragment) as WifiSignalArFragment
        viewModel.setArFragment(arFragment)
        viewModel.prepareRenderable(this)
        // The overlay reads viewState.value inside the composition. Retry, settings, contact and
        // close are bound to the view model, the feature router and finish.
        ActivityCompat.requireViewById<ComposeView>(this, R.id.wifi_signal_overlay).setContent {
            SmartboxTheme {
                WifiSignalOverlayScreen(
                    viewModel.viewState.value, intro1, intro2,
                    viewModel::continueIntro, viewModel::finishIntro, viewModel::startListening,
                    { featureRouter.openWifiSettings(this) }, featureRouter::openInstabug, ::finish
                )
            }
        }
        // The view model outlives a recreation, so the measurement is started once.
        if (savedInstanceState == null) {
            // If the permission is already held, the view model is told directly. Otherwise the
            // launcher asks, and its callback reports either outcome.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                viewModel.permissionGranted()
            } else {
                cameraPermission.launch(Manifest.permission.CAMERA)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the listener is attached once per start and no
        // frames are handled while the activity is stopped.
        arFragment.arSceneView.scene.addOnUpdateListener(onSceneUpdate)
    }

    override fun onStop() {
        arFragment.arSceneView.scene.removeOnUpdateListener(onSceneUpdate)
        super.onStop()
    }
}

/**
 * Draws the screen for the current signal state first and the close button last, so the button
 * stays above every state.
 */
@Composable
fun WifiSignalOverlayScreen(
    viewState: WifiSignalViewState,
    intro1: IntroContent,
    intro2: IntroContent,
    continueIntro: () -> Unit,
    finishIntro: () -> Unit,
    tryAgain: () -> Unit,
    openSettings: () -> Unit,
    contactUs: () -> Unit,
    close: () -> Unit
) = Box(Modifier.fillMaxSize()) {
    when (viewState.signalState) {
        WifiSignalState.Loading -> LoadingScreen()
        WifiSignalState.Content -> when (viewState.signalOverlay) {
            WifiSignalOverlay.Intro1 -> IntroCard(intro1, continueIntro, Modifier.align(Alignment.BottomCenter))
            WifiSignalOverlay.Intro2 -> IntroCard(intro2, finishIntro, Modifier.align(Alignment.BottomCenter))
            null -> SignalCard(viewState, Modifier.align(Alignment.BottomCenter))
        }
        // Both Wi-Fi errors share one screen. Its retry is tryAgain, which the activity binds to
        // startListening.
        WifiSignalState.WrongWifiError, WifiSignalState.SignalError ->
            Surface(Modifier.fillMaxSize()) { Column { WifiError(tryAgain, openSettings) } }
        WifiSignalState.UnknownError -> Surface(Modifier.fillMaxSize()) { GeneralErrorScreen(tryAgain, contactUs) }
        WifiSignalState.NoPermission -> Surface(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.ar_error_camera_permission), Modifier.padding(48.dp), textAlign = TextAlign.Center)
        }
    }
    CloseButton(Modifier.align(Alignment.TopEnd).padding(16.dp), close)
}

/**
 * The button calls onClick, which is continueIntro for the first page and finishIntro for the
 * second.
 */
@Composable
private fun IntroCard(intro: IntroContent, onClick: () -> Unit, modifier: Modifier) =
    Surface(modifier.padding(16.dp).fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
        Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(intro.iconId), null, Modifier.size(80.dp))
            Spacer(Modifier.height(16.dp))
            Text(stringResource(intro.textId), textAlign = TextAlign.Center)
            Spacer(Modifier.height(16.dp))
            PrimaryButton(onClick, Modifier.fillMaxWidth()) { Text(stringResource(intro.buttonId)) }
        }
    }

/**
 * The measured signal: the booster view's placement instruction, else the strength title.
 */
@Composable
private fun SignalCard(viewState: WifiSignalViewState, modifier: Modifier) {
    // An instruction takes precedence over the strength title: with userInstruction 0 and a
    // nonzero strengthTitleRes, the title is shown.
    val textRes = if (viewState.userInstruction != 0) viewState.userInstruction else viewState.strengthTitleRes
    // 0 is the view state's default for no resource, so with neither text set no card is drawn.
    if (textRes == 0) return
    Surface(modifier.padding(16.dp).fillMaxWidth(), shape = MaterialTheme.shapes.medium) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is optional, but the spacer stays, so the text keeps its 16 dp gap.
            if (viewState.iconRes != 0) Icon(painterResource(viewState.iconRes), null, Modifier.size(32.dp))
            Spacer(Modifier.width(16.dp))
            Text(stringResource(textRes))
        }
    }
}
