/*
 * Renders the detail screen for one camera, given its key, as stateless composables fed by a
 * ViewModel. CameraDetailScreen gets the ViewModel, reads its current view state and passes plain
 * values plus callbacks down to CameraDetailContent and its children. User input such as a name
 * edit, a preset or rotation pick, or a button tap goes back up through those callbacks into
 * ViewModel methods, and the ViewModel answers with a new state. Dialogs work the same way: the
 * ViewModel sets a dialog value in state, CameraDetailError turns it into the matching dialog, and
 * the dialog's buttons call further ViewModel actions. One-off events arrive on a separate stream;
 * the only one handled here closes the screen.
 */
package cz.o2.smartbox.camera.detail.ui

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cz.o2.smartbox.camera.R
import cz.o2.smartbox.camera.detail.viewmodel.CameraDetailDialog
import cz.o2.smartbox.camera.detail.viewmodel.CameraDetailViewEvent
import cz.o2.smartbox.camera.detail.viewmodel.CameraDetailViewModel
import cz.o2.smartbox.camera.domain.CameraPreset
import cz.o2.smartbox.camera.domain.CameraRotation
import cz.o2.smartbox.camera.domain.openCameraRecording
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.Error
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.common.compose.ui.Dropdown
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.NameEditRow
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RestartButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.db.model.StreamState
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Navigation entry point. With a null key it pops the back stack and returns before any ViewModel
 * is created or anything is drawn, so the rest of the body can treat the key as non-null.
 */
@Composable
fun CameraDetailScreen(
    cameraKey: String?,
    navController: NavController,
) {
    if (cameraKey == null) {
        navController.popBackStack()
        return
    }
    ScreenTracker("Camera")
    // The key is passed to the ViewModel's Koin factory. The ViewModel is kept by the current
    // ViewModelStoreOwner across recompositions, so these parameters only matter when it is first
    // created.
    val vm: CameraDetailViewModel = getViewModel { parametersOf(cameraKey) }
    val viewEvent = vm.viewEvent
    // Keyed on the event stream object, so collection starts once and restarts only if the
    // ViewModel exposes a different stream instance. NoCameraError leaves the screen; every other
    // event is ignored here.
    LaunchedEffect(viewEvent) {
        viewEvent.collect { event ->
            when (event) {
                CameraDetailViewEvent.NoCameraError -> navController.popBackStack()
                else -> {}
            }
        }
    }
    val context = LocalContext.current
    val router: FeatureRouter = get()
    // Everything below reads this single state snapshot, so the title, content, loading indicator
    // and dialogs all come from the same state value.
    val viewState = vm.viewState.value

    Column {
        // While the device model is still null, for example before it loads, the title shows an
        // empty string rather than failing.
        ScreenTitle(viewState.networkDevice?.name.orEmpty(), onBackClick = { navController.popBackStack() })
        // The settings and actions are composed only once the device model exists; until then only
        // the title is shown.
        viewState.networkDevice?.let {
            // configLoaded is passed as cameraOnline, so both dropdowns stay disabled until the
            // camera config has loaded. The restart and remove buttons only ask the ViewModel to
            // show a confirmation; the real action runs from the dialog. webViewLauncher() is
            // called here during composition, and its returned lambda becomes openHelp.
            CameraDetailContent(
                cameraModel = it,
                deviceTypeModel = viewState.deviceType,
                cameraPreset = viewState.cameraPreset,
                cameraRotation = viewState.cameraRotation,
                cameraPresetStatus = viewState.presetStatus,
                cameraRotationStatus = viewState.rotationStatus,
                cameraOnline = viewState.configLoaded,
                name = viewState.deviceName,
                restartSuccessBanner = viewState.restarted,
                changeNameState = viewState.changeNameState,
                changeRotation = { rotation ->
                    vm.changeRotation(rotation)
                },
                changePreset = { preset ->
                    vm.changePreset(preset)
                },
                restart = { vm.showRestartConfirm() },
                removeConfirm = { vm.showResetConfirm() },
                openPlayer = { key -> router.openCameraPlayer(context, key) },
                changeName = { vm.changeName(it) },
                saveName = { vm.saveName() },
                openRecording = { key -> navController.openCameraRecording(key) },
                openHelp = webViewLauncher(),
            )
        }
    }
    // The loading indicator is emitted after the content column whenever screenState is LOADING,
    // so content and indicator can be on screen together.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    // Every error dialog's retry maps to loadCameraConfig, whichever error caused it, and each No
    // or dismiss path maps to dismissDialog.
    CameraDetailError(
        dialog = viewState.dialog,
        dismiss = { vm.dismissDialog() },
        retry = { vm.loadCameraConfig() },
        resetCamera = { vm.reset() },
        restartCamera = { vm.restart() },
        removeCamera = { vm.remove() },
    )
}

/**
 * Stateless body of the screen: it owns no state and reports every change through its callbacks.
 * The ColumnScope receiver is what lets the inner column use weight.
 */
@Composable
fun ColumnScope.CameraDetailContent(
    cameraModel: NetworkDeviceModel,
    deviceTypeModel: DeviceTypeModel?,
    cameraPreset: CameraPreset,
    cameraRotation: CameraRotation,
    cameraPresetStatus: InputStatus,
    cameraRotationStatus: InputStatus,
    cameraOnline: Boolean,
    name: String,
    restartSuccessBanner: Boolean,
    changeNameState: ChangeNameState,
    changeRotation: (CameraRotation) -> Unit,
    changePreset: (CameraPreset) -> Unit,
    restart: () -> Unit,
    removeConfirm: () -> Unit,
    openPlayer: (cameraKey: String) -> Unit,
    changeName: (name: String) -> Unit,
    saveName: () -> Unit,
    openRecording: (cameraKey: String) -> Unit,
    openHelp: (String) -> Unit,
) {
    // weight(1f) makes this column take the height left below the title in the parent column, so
    // only this part scrolls. The padding comes after verticalScroll, so it is inside the scrolled
    // area and scrolls with the content.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .weight(1f)
            .padding(20.dp),
    ) {
        // The banner stays visible for as long as the state's restarted flag is true; this
        // composable never clears it.
        if (restartSuccessBanner) {
            RestartSuccessBanner()
        }
        // The player is opened with the device model's own key, not with the key the screen was
        // opened with.
        CameraActionPart(cameraModel) { openPlayer(cameraModel.key) }

        // Settings card: name editing, then quality, then rotation, separated by dividers.
        RoundedBox(
            content = {
                Column(Modifier.fillMaxWidth()) {
                    NameEditRow(
                        name = name,
                        changeNameState = changeNameState,
                        changeName = changeName,
                        saveName = saveName,
                    )
                    StyledDivider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label takes weight(1f), which pushes the dropdown to the row's right
                        // edge.
                        Text(
                            text = stringResource(id = R.string.smarthome_camera_detail_quality),
                            modifier = Modifier.weight(1f),
                        )
                        // Picking a preset only calls changePreset. The shown value changes only
                        // once the ViewModel puts the new preset into state.
                        QualityDropdown(
                            selectedValue = cameraPreset,
                            onSelected = changePreset,
                            inputStatus = cameraPresetStatus,
                            enabled = cameraOnline,
                        )
                    }
                    StyledDivider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.smarthome_camera_detail_rotation),
                            modifier = Modifier.weight(1f),
                        )
                        // Same pattern as quality. Its own InputStatus lets a rotation change show
                        // progress or error apart from the preset.
                        RotationDropdown(
                            selectedValue = cameraRotation,
                            onSelected = changeRotation,
                            inputStatus = cameraRotationStatus,
                            enabled = cameraOnline,
                        )
                    }
                }
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The footer is built from the selected preset's resolution, fps and bitrate, filled into
        // the string's placeholders in that order. It follows the preset in state, so it changes
        // when the state changes, not when the dropdown is tapped.
        val cameraQualityFooter = stringResource(
            R.string.smarthome_camera_detail_quality_footer,
            cameraPreset.resolution,
            cameraPreset.fps,
            cameraPreset.bitrate,
        )
        Text(
            color = SteelSoft,
            fontSize = 11.sp,
            text = cameraQualityFooter,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The help card needs the device type, because that is where the tips URL comes from. Its
        // trailing spacer sits inside this branch, so there is no gap left behind when the card is
        // missing.
        if (deviceTypeModel != null) {
            RoundedBox {
                // clickWithAnalytics wraps the open-help action under the name
                // "CameraHelpAndTips", and padding comes after clickable so the whole padded row
                // responds to taps.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = clickWithAnalytics("CameraHelpAndTips") { openHelp(deviceTypeModel.deviceTipsUrl) },
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.smarthome_detail_help),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                    )
                    PrimaryIcon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
        // Goes to the recording screen through the nav controller using the device key. The other
        // camera actions go through the ViewModel instead.
        SecondaryButton(
            onClick = { openRecording(cameraModel.key) },
            modifier = Modifier.fillMaxWidth(),
            analyticsName = "DownloadRecording",
            content = {
                Text(text = stringResource(id = R.string.smarthome_basket_download_recording))
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only shows the restart confirmation; the restart itself runs when the RestartConfirm
        // dialog's Yes is pressed.
        RestartButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = restart,
            analyticsName = "RestartCamera",
            content = {
                Text(text = stringResource(R.string.smarthome_camera_detail_restart))
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Wired to removeConfirm, which opens the ResetConfirm dialog; the reset runs from that
        // dialog's Yes button.
        ResetButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = removeConfirm,
            analyticsName = "ResetCamera",
            content = {
                Text(text = stringResource(id = R.string.smarthome_camera_detail_reset))
            },
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Green border with a 5% alpha green fill, so the banner reads as a success notice without the
 * strong fill colour.
 */
@Composable
fun RestartSuccessBanner() {
    RoundedBox(
        background = Green.copy(alpha = .05f),
        border = Green,
        content = {
            Text(
                text = stringResource(id = R.string.smarthome_camera_detail_restart_success),
                modifier = Modifier.fillMaxWidth().padding(16.dp, 12.dp),
            )
        },
    )
}

/**
 * Turns the dialog value from state into at most one dialog. A null value, or a dialog kind with
 * no branch below, draws nothing. The four error kinds take dismiss and retry; the three
 * confirmations take an action for Yes and dismiss for No.
 */
@Composable
fun CameraDetailError(
    dialog: CameraDetailDialog?,
    dismiss: () -> Unit,
    retry: () -> Unit,
    resetCamera: () -> Unit,
    restartCamera: () -> Unit,
    removeCamera: () -> Unit,
) {
    when (dialog) {
        // The only error dialog here with its own title and text; the others use shared dialogs
        // from the common module.
        CameraDetailDialog.CameraOffline -> {
            ErrorDialog(
                title = stringResource(R.string.smarthome_camera_detail_offline_dialog_title),
                message = stringResource(R.string.smarthome_camera_detail_offline_dialog_text),
                onDismiss = dismiss,
                onRetry = retry,
            )
        }

        CameraDetailDialog.Connection -> {
            ConnectionErrorDialog(
                onDismiss = dismiss,
                onRetry = retry,
            )
        }

        CameraDetailDialog.GatewayOffline -> {
            GatewayOfflineErrorDialog(
                onDismiss = dismiss,
                onRetry = retry,
            )
        }

        CameraDetailDialog.Unknown -> {
            UnknownErrorDialog(
                onDismiss = dismiss,
                onRetry = retry,
            )
        }

        // Yes runs resetCamera, which calls the ViewModel's reset.
        CameraDetailDialog.ResetConfirm -> {
            ConfirmationDialog(
                message = stringResource(id = R.string.smarthome_camera_detail_reset_confirm),
                onYesClick = resetCamera,
                onNoClick = dismiss,
            )
        }

        // A separate confirmation whose Yes calls removeCamera, not resetCamera, so removing and
        // resetting stay two distinct ViewModel actions.
        CameraDetailDialog.ForceRemoveConfirm -> {
            ConfirmationDialog(
                message = stringResource(id = R.string.smarthome_camera_detail_reset_error_delete_prompt),
                onYesClick = removeCamera,
                onNoClick = dismiss,
            )
        }

        CameraDetailDialog.RestartConfirm -> {
            ConfirmationDialog(
                message = stringResource(id = R.string.smarthome_camera_detail_restart_confirm),
                onYesClick = restartCamera,
                onNoClick = dismiss,
            )
        }

        else -> {}
    }
}

/**
 * Header with the camera icon, status text and player button. Status text and colour use the same
 * order of checks, and an inactive device wins over any stream status. Example: active false with
 * stream PLAYING shows the offline text in the error colour. A null streamModel, or any other
 * stream state, falls to "not streaming".
 */
@Composable
fun CameraActionPart(
    cameraModel: NetworkDeviceModel,
    openPlayer: () -> Unit,
) {
    val cameraStatus = when {
        !cameraModel.active -> stringResource(id = R.string.smarthome_camera_detail_offline)
        cameraModel.streamModel?.status == StreamState.STARTING -> stringResource(id = R.string.smarthome_camera_detail_starting)
        cameraModel.streamModel?.status == StreamState.PLAYING -> stringResource(id = R.string.smarthome_camera_detail_playing)
        else -> stringResource(id = R.string.smarthome_camera_detail_not_streaming)
    }
    // Must keep the same branch order as the status text above, or the label and the dot colour
    // would disagree.
    val cameraStatusColor = when {
        !cameraModel.active -> MaterialTheme.colors.error
        cameraModel.streamModel?.status == StreamState.STARTING -> Orange
        cameraModel.streamModel?.status == StreamState.PLAYING -> Green
        else -> MaterialTheme.colors.error
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The dot colour is animated inside CameraIcon, so state changes fade instead of jumping.
        CameraIcon(dotColor = cameraStatusColor)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = cameraStatus,
            color = cameraStatusColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        CameraButton(openPlayer)
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Player button. clickable is applied before padding, so the padded area also takes the tap.
 */
@Composable
fun CameraButton(
    onClick: () -> Unit,
) {
    RoundedBox(
        content = {
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_player),
                    modifier = Modifier.size(24.dp),
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    text = stringResource(id = R.string.smarthome_camera_detail_player),
                )
            }
        },
    )
}

/**
 * Lists every CameraPreset in enum declaration order and labels each one through localizedName.
 * modifier has a default but comes before inputStatus, which has none, so callers name their
 * arguments.
 */
@Composable
fun QualityDropdown(
    selectedValue: CameraPreset,
    onSelected: (CameraPreset) -> Unit,
    modifier: Modifier = Modifier,
    inputStatus: InputStatus,
    enabled: Boolean = true,
) = Dropdown(
    modifier = modifier,
    inputStatus = inputStatus,
    enabled = enabled,
    items = CameraPreset.values().toList(),
    selected = selectedValue,
    itemToText = { value -> value.localizedName() },
    onSelected = onSelected,
)

/**
 * The when is used as an expression, so it must be exhaustive: a new preset fails to compile until
 * it gets a label here. NORMAL uses the "medium" string.
 */
@Composable
fun CameraPreset.localizedName(): String {
    return when (this) {
        CameraPreset.LOW -> stringResource(R.string.smarthome_camera_detail_quality_low)
        CameraPreset.NORMAL -> stringResource(R.string.smarthome_camera_detail_quality_medium)
        CameraPreset.HIGH -> stringResource(R.string.smarthome_camera_detail_quality_high)
    }
}

/**
 * Same shape as QualityDropdown, over every CameraRotation value.
 */
@Composable
fun RotationDropdown(
    selectedValue: CameraRotation,
    onSelected: (CameraRotation) -> Unit,
    modifier: Modifier = Modifier,
    inputStatus: InputStatus,
    enabled: Boolean = true,
) = Dropdown(
    modifier = modifier,
    inputStatus = inputStatus,
    enabled = enabled,
    items = CameraRotation.values().toList(),
    selected = selectedValue,
    itemToText = { value -> value.localizedName() },
    onSelected = onSelected,
)

/**
 * Exhaustive over CameraRotation for the same reason as the preset labels: a new rotation needs a
 * string here.
 */
@Composable
fun CameraRotation.localizedName(): String {
    return when (this) {
        CameraRotation.NORMAL -> stringResource(R.string.smarthome_camera_detail_rotation_normal)
        CameraRotation.UPSIDE_DOWN -> stringResource(R.string.smarthome_camera_detail_rotation_upside_down)
    }
}

/**
 * A 76dp webcam icon with a status dot overlaid at its bottom-start corner.
 */
@Composable
fun CameraIcon(dotColor: Color, modifier: Modifier = Modifier) {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_webcam),
            modifier = Modifier.size(76.dp),
        )
        // This 26dp circle in secondaryVariant forms a ring around the 14dp dot, (26 - 14) / 2 =
        // 6dp on each side, which sets the dot apart from the icon.
        Surface(
            modifier = Modifier
                .size(26.dp)
                .align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.secondaryVariant,
        ) {
            Box {
                // The status dot fades to the new color when the camera state changes
                val animatedDotColor by animateColorAsState(dotColor)
                Surface(
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedDotColor,
                ) {}
            }
        }
    }
}

/**
 * Design-time preview that stacks three icons with green, orange and Error dots on the
 * secondaryVariant background. The Scaffold's innerPadding is not applied, which the annotation
 * covers.
 */
@Preview
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CameraIconPreview() {
    SmartboxTheme {
        Scaffold { innerPadding ->
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
            ) {
                Column {
                    Spacer(modifier = Modifier.height(40.dp))

                    RoundedBox(
                        content = {
                            Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth(),
                            ) {
                                // Rounded 4dp background with 16dp of top padding only, so the
                                // first icon sits below the card edge and the last one ends flush
                                // with the bottom.
                                Column(
                                    modifier = Modifier
                                        .background(
                                            color = MaterialTheme.colors.secondaryVariant,
                                            shape = RoundedCornerShape(4.dp),
                                        )
                                        .padding(0.dp, 16.dp, 0.dp, 0.dp)
                                        .fillMaxWidth(),
                                ) {
                                    CameraIcon(modifier = Modifier.align(Alignment.CenterHorizontally), dotColor = Green)
                                    CameraIcon(modifier = Modifier.align(Alignment.CenterHorizontally), dotColor = Orange)
                                    CameraIcon(modifier = Modifier.align(Alignment.CenterHorizontally), dotColor = Error)
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
