/*
 * Renders the device placement step of the pairing flow. PlaceDeviceScreen gets its view model and
 * FeatureRouter from Koin, reacts to one-off view events, and passes the device model from the
 * view state into PlaceDeviceContent. PlaceDeviceContent shows either a booster layout or a
 * generic layout built from the model's optional tip, video and description. The button callbacks
 * pick the next destination: booster placement opens AR or the signal guide through FeatureRouter,
 * and continue goes to the naming step. getPlacementHeader picks the title string from the device
 * type and also accepts a null model.
 */
package cz.o2.smartbox.pair.device.place.ui

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.domain.openPairDeviceName
import cz.o2.smartbox.pair.device.intro.ui.deviceToPair
import cz.o2.smartbox.pair.device.pairing.ui.VideoPlayer
import cz.o2.smartbox.pair.device.place.viewmodel.PlaceDeviceViewEvent
import cz.o2.smartbox.pair.device.place.viewmodel.PlaceDeviceViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Preview of the generic branch, using a ZWAVE model. The Scaffold's content padding is not used,
 * and the suppression silences the lint warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun PlaceDevicePreview() = SmartboxTheme {
    Scaffold {
        Column {
            PlaceDeviceContent(deviceToPair(DeviceToPairType.ZWAVE, "Booster"), {}, {})
        }
    }
}

/**
 * Preview of the booster branch, using a BOOSTER model. It has the same Scaffold padding
 * suppression as the generic preview.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun PlaceBoosterPreview() = SmartboxTheme {
    Scaffold {
        Column {
            PlaceDeviceContent(deviceToPair(DeviceToPairType.BOOSTER, "Booster"), {}, {})
        }
    }
}

/**
 * Declared on ColumnScope because its root uses weight, and weight is only available inside a
 * parent Column. The parent supplies the height that this column claims.
 */
@Composable
fun ColumnScope.PlaceDeviceContent(
    deviceToPair: DeviceTypeModel,
    onBoosterPlaceClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    // The weight makes this column take the height left after the screen title. verticalScroll
    // lets taller content scroll instead of being clipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = true)
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        // Boosters get a fixed layout: a large icon, a title and a description, all centred. They
        // also get an extra secondary button that starts placement help. The model's tip, video
        // and description fields are not used in this branch.
        if (deviceToPair.deviceType == DeviceToPairType.BOOSTER) {
            Spacer(modifier = Modifier.weight(1f, fill = true))

            PrimaryIcon(
                painterResource(id = R.drawable.ic_booster_large),
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.CenterHorizontally)
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = stringResource(id = R.string.device_place_booster_title),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.h4
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(id = R.string.device_place_booster_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.weight(1f, fill = true))

            // The booster placement help is chosen by the caller's callback, not here.
            SecondaryButton(
                onClick = onBoosterPlaceClick,
                content = { Text(text = stringResource(id = R.string.device_place_booster_find_place)) },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(12.dp))
        } else {
            // Each optional block in this branch, together with its trailing spacer, is added only
            // when its field is non-null. A model with no tip, video or description shows only the
            // spacers and the continue button.
            Spacer(modifier = Modifier.height(8.dp))

            deviceToPair.placeTip?.let { tip ->
                PlaceTipBox(tipText = tip)
                Spacer(modifier = Modifier.height(24.dp))
            }

            deviceToPair.placeVideoUrl?.let { videoUrl ->
                VideoPlayer(videoUrl)
                Spacer(modifier = Modifier.height(24.dp))
            }

            // The header row shows a fixed instructions string, not the description itself. The
            // description below it is indented by 40dp: the 24dp icon plus the 16dp spacer. This
            // lines its text up with the header text.
            deviceToPair.placeDescription?.let { description ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_help),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colors.onPrimary
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    Text(
                        text = stringResource(id = R.string.device_pair_instructions),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Spacer(modifier = Modifier.weight(1f, fill = true))
        }

        // Shared by both branches and always the last child, so every device type has a way to
        // continue.
        PrimaryButton(
            onClick = onContinueClick,
            content = { Text(text = stringResource(id = R.string.device_pair_send)) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * A small highlighted box with an info icon and the placement tip.
 */
@Composable
fun PlaceTipBox(
    tipText: String
) {
    // The theme's primary colour is read once and used for the border, the icon tint and the text.
    // The same colour at 5% alpha fills the background.
    val primary = MaterialTheme.colors.primary
    RoundedBox(
        background = primary.copy(alpha = 0.05f),
        border = primary
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The weight gives the text the row width left after the 24dp icon and the 16dp
            // spacer, so long tips wrap instead of overflowing.
            Text(
                text = tipText,
                modifier = Modifier.weight(1f, fill = true),
                color = primary
            )
        }
    }
}

/**
 * Entry point for the placement route. It wires the view model's state and events to navigation
 * and to the FeatureRouter.
 */
@Composable
fun PlaceDeviceScreen(navController: NavController) {
    ScreenTracker("PairDevicePlacement")
    val viewModel: PlaceDeviceViewModel = getViewModel()
    val featureRouter = get<FeatureRouter>()
    val context = LocalContext.current

    // Keyed on the viewEvent instance, so collection restarts only if that object changes.
    // UnknownError shows a short toast and then navigates to the intro route. Every other event is
    // ignored here.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect { event ->
            when (event) {
                PlaceDeviceViewEvent.UnknownError -> {
                    Toast.makeText(context, R.string.general_error_unknown_text, Toast.LENGTH_SHORT)
                        .show()
                    navController.navigate("pair_device/intro")
                }
                else -> Unit
            }
        }
    }
    val uiState = viewModel.viewState.value

    Column {
        // The header is computed from the possibly null model. The title therefore shows the
        // generic placement title before the model is available. Back pops the navigation stack.
        ScreenTitle(
            title = stringResource(uiState.deviceToPair.getPlacementHeader()),
            onBackClick = { navController.popBackStack() }
        )

        // Content is emitted only once the state holds a model. Until then, only the title and any
        // loading indicator appear.
        uiState.deviceToPair?.let {
            PlaceDeviceContent(
                deviceToPair = it,
                onBoosterPlaceClick = {
                    // AR placement when available, otherwise the signal strength guide
                    if (uiState.arAvailable) {
                        // The AR check reads arAvailable from the state captured in this
                        // composition when the button is clicked.
                        featureRouter.openBoosterAr(context)
                    } else {
                        featureRouter.openBoosterSignal(context)
                    }
                },
                onContinueClick = {
                    navController.openPairDeviceName()
                }
            )
        }
    }

    // LoadingScreen is emitted after the column while the state is LOADING. It is added alongside
    // the content rather than replacing it.
    if (uiState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
}

/**
 * The safe call makes a null receiver give a null deviceType, which falls to the else branch. For
 * example, a null model or a ZWAVE model both return device_place_title, while a BOOSTER model
 * returns the booster title that its content also shows.
 */
@Stable
fun DeviceTypeModel?.getPlacementHeader() = when (this?.deviceType) {
    DeviceToPairType.CAMERA -> R.string.device_place_camera_title
    DeviceToPairType.BOOSTER -> R.string.device_place_booster_title
    else -> R.string.device_place_title
}
