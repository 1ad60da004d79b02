/*
 * Shows the detail screen of one smart-home device with Compose. State and behaviour come from an
 * IotDetailViewModel that Koin resolves with the device id. IotDetailScreen reads the view model's
 * state on each composition and picks a body from the screen state: weather content for a virtual
 * weather transducer, a scrollable list of controls and readings for other devices, or pairing
 * instructions while an unpair is running. A loading overlay and a dialog layer are added on top
 * of that body. Every user action goes back to the view model as a callback, and each view event
 * it emits pops the navigation back stack.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.MissingServiceDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.NameEditRow
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.extensions.markdownResource
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.detail.viewmodel.DeviceScreenState
import cz.o2.smartbox.iot.detail.viewmodel.IotDetailDialog
import cz.o2.smartbox.iot.detail.viewmodel.IotDetailViewModel
import cz.o2.smartbox.iot.main.ui.localizedName
import cz.o2.smartbox.iot.util.latLng
import cz.o2.smartbox.iot.util.valueAndUnit
import cz.o2.smartbox.map.domain.AddressHolder
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun IotDetailScreen(
    deviceId: String?,
    navController: NavController
) {
    // Without a device id there is nothing to load. The screen pops itself and returns before the
    // tracker or the view model are created.
    if (deviceId == null) {
        navController.popBackStack()
        return
    }
    ScreenTracker("SmartHomeDevice")

    // The device id is passed as a Koin parameter, so the view model instance is bound to this one
    // device.
    val viewModel: IotDetailViewModel = getViewModel(parameters = { parametersOf(deviceId) })
    // The effect is keyed on the viewEvent object, so collection starts once and restarts only if
    // a different flow is returned. Every emitted value pops the back stack, whatever it holds.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            navController.popBackStack()
        }
    }
    val uiState = viewModel.viewState.value
    // Back is intercepted only while an unpair is in progress, and then it calls cancelUnPair
    // instead of leaving. In every other state, system back behaves as usual.
    BackHandler(uiState.screenState == DeviceScreenState.UNPAIR) {
        viewModel.cancelUnPair()
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // The title's back arrow goes through the activity's back dispatcher instead of popping
        // directly. It therefore follows the same path as system back, including the unpair
        // BackHandler above.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ScreenTitle(
            title = uiState.transducerModel?.localizedName().orEmpty(),
            onBackClick = {
                backDispatcher?.onBackPressed()
            }
        )

        // LOADING and any other state draw nothing in this column. The loading overlay is emitted
        // separately after the column.
        when (uiState.screenState) {
            DeviceScreenState.CONTENT -> {
                // If the state is CONTENT but no transducer model is present yet, only the title
                // is shown.
                uiState.transducerModel?.let { transducerModel ->
                    SwipeRefresh(
                        state = rememberSwipeRefreshState(uiState.isRefreshing),
                        onRefresh = viewModel::refresh,
                        modifier = Modifier.weight(1f)
                    ) {
                        // Virtual weather transducers get the weather layout, with no controls or
                        // unpair buttons. Every other transducer gets the full device content.
                        if (transducerModel.isVirtualWeather) {
                            // The change-location action just pops back to the previous
                            // destination.
                            WeatherContent(
                                transducerModel, uiState.meteoAddress,
                                openMap = { navController.popBackStack() }
                            )
                        } else {
                            // All actions are forwarded to the view model unchanged. Only openHelp
                            // is a web-view launcher that is created here.
                            IotDetailContent(
                                deviceName = uiState.deviceName,
                                hasService = uiState.hasService,
                                transducerModel = transducerModel,
                                deviceTypeModel = uiState.deviceTypeModel,
                                changeNameState = uiState.changeNameState,
                                onUnpair = { viewModel.unpair() },
                                onForceReset = { viewModel.showForceRemoveConfirm() },
                                switchOnOff = { deviceId, value -> viewModel.switchOnOff(deviceId, value) },
                                changeLevel = { deviceId, value -> viewModel.changeLevel(deviceId, value) },
                                changeLevelDone = { deviceId, value -> viewModel.changeLevelDone(deviceId, value) },
                                addLevel = { deviceId, offset -> viewModel.addLevel(deviceId, offset) },
                                changeLockState = { deviceId, oldValue, newValue ->
                                    viewModel.changeLockState(deviceId, oldValue, newValue)
                                },
                                changeName = { viewModel.changeName(it) },
                                saveName = { viewModel.saveName() },
                                openHelp = webViewLauncher(),
                                openMissingService = { viewModel.showMissingServiceDialog() }
                            )
                        }
                    }
                }
            }

            // The device type's own unpair description is used when present. If the type model is
            // missing or its description is null, a generic instruction string is shown.
            DeviceScreenState.UNPAIR -> IotUnpair(
                unpairText = uiState.deviceTypeModel?.unpairDescription
                    ?: stringResource(id = R.string.smarthome_detail_unpair_default_text)
            )

            else -> {}
        }
    }

    // This is emitted outside and after the column, so it does not take part in the column's
    // layout.
    if (uiState.screenState == DeviceScreenState.LOADING) {
        LoadingScreen()
    }

    // Always composed; with no dialog in state it draws nothing. openServices dismisses the dialog
    // before navigating, so the dialog is cleared when the user returns.
    IotDetailDialogs(
        uiState.dialog,
        dismissDialog = { viewModel.dismissDialog() },
        confirmForceRemove = { viewModel.forceRemove() },
        openServices = {
            viewModel.dismissDialog()
            navController.navigate("menu/services")
        },
        retryUnpair = { viewModel.unpair() }
    )
}

@Composable
fun IotDetailContent(
    deviceName: String,
    hasService: Boolean,
    transducerModel: TransducerModel,
    deviceTypeModel: DeviceTypeModel?,
    changeNameState: ChangeNameState,
    onUnpair: () -> Unit,
    onForceReset: () -> Unit,
    switchOnOff: (deviceId: String, value: Boolean) -> Unit,
    changeLevel: (deviceId: String, value: Int) -> Unit,
    changeLevelDone: (deviceId: String, value: Int) -> Unit,
    addLevel: (deviceId: String, offset: Int) -> Unit,
    changeLockState: (deviceId: String, oldValue: LockState, newValue: LockState) -> Unit,
    changeName: (name: String) -> Unit,
    saveName: () -> Unit,
    openHelp: (url: String) -> Unit,
    openMissingService: () -> Unit,
) {
    // The whole content scrolls as one column with 20 dp padding on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
    ) {
        // The action controls come first, above the information box, and receive every control
        // callback plus the service flag.
        ActionPart(
            transducerModel = transducerModel,
            hasService = hasService,
            switchOnOff = switchOnOff,
            changeLevel = changeLevel,
            changeLevelDone = changeLevelDone,
            addLevel = addLevel,
            changeLockState = changeLockState,
            openMissingService = openMissingService
        )
        RoundedBox {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The editable name row is always the first row of the box. Every row after it is
                // preceded by a divider, so dividers only ever sit between rows.
                NameEditRow(
                    name = deviceName,
                    changeNameState = changeNameState,
                    changeName = changeName,
                    saveName = saveName
                )
                // One row per sensor, in the model's list order; the same applies to meters below.
                transducerModel.sensors.forEach { sensorModel ->
                    StyledDivider()
                    SensorPart(sensorModel)
                }
                transducerModel.meters.forEach { meterModel ->
                    StyledDivider()
                    MeterPart(meterModel)
                }
                // The alarm the transducer type already implies is dropped. For example, a motion
                // sensor with alarms MOTION_DETECTOR and FLOOD shows only FLOOD. For a type with
                // no mapping, the filter value is null and no alarm with a non-null type is
                // removed.
                transducerModel.alarms
                    .filter { it.type != transducerModel.filterOutAlarmType() }
                    .forEach { alarmModel ->
                        StyledDivider()
                        AlarmPart(alarmModel)
                    }
                // The battery row appears only when a battery level is known, but it receives the
                // whole transducer model rather than the level.
                transducerModel.batteryLevel?.let {
                    StyledDivider()
                    BatteryPart(transducerModel)
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The help-and-tips row exists only when a device type model is loaded, because the tips
        // URL comes from it. The 32 dp spacer that follows it is also skipped when the row is
        // absent.
        if (deviceTypeModel != null) {
            RoundedBox {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = clickWithAnalytics("SensorHelpAndTips") {
                                openHelp(deviceTypeModel.deviceTipsUrl)
                            }
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.smarthome_detail_help),
                        fontWeight = FontWeight.Bold
                    )
                    PrimaryIcon(
                        painter = painterResource(id = R.drawable.ic_arrow_right)
                    )
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }

        // The warning banner is shown only for transducers flagged as wrongly paired.
        if (transducerModel.isWronglyPaired) {
            WronglyPairedBanner()
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Virtual weather devices and electric meters get neither button.
        if (!transducerModel.isVirtualWeather && transducerModel.transducerType != TransducerType.ELECTRIC_METER) {
            // The unpair button calls onUnpair directly, and the screen then switches to the
            // unpair state.
            ResetButton(
                onClick = onUnpair,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "UnpairSensor"
            ) {
                Text(stringResource(R.string.smarthome_detail_unpair_button))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The force-remove button only asks the view model to show the confirmation dialog.
            // The removal itself happens from that dialog's confirm button.
            ResetButton(
                onClick = onForceReset,
                modifier = Modifier.fillMaxWidth(),
                analyticsName = "RemoveSensor"
            ) {
                Text(stringResource(R.string.smarthome_detail_force_remove_button))
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * This is declared on ColumnScope so it can use weight(1f) and fill the space left below the title
 * in the parent column.
 */
@Composable
fun ColumnScope.IotUnpair(
    unpairText: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_info_large),
            modifier = Modifier.size(80.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The heading row is a 24 dp icon plus a 16 dp spacer. That is why the description below
        // is indented by 40 dp: it lines up with the heading text.
        Row(modifier = Modifier.fillMaxWidth()) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bulb),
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
        Text(
            modifier = Modifier
                .padding(start = 40.dp)
                .wrapContentHeight(),
            text = unpairText
        )
        Spacer(modifier = Modifier.height(96.dp))
        // The loading animation stays on screen for as long as the screen remains in the unpair
        // state.
        SmartBoxLoading(
            modifier = Modifier.size(90.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * This lays out a single reading and a location for the weather transducer, with a button to
 * change that location.
 */
@Composable
fun WeatherContent(
    transducerModel: TransducerModel,
    addressHolder: AddressHolder?,
    openMap: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryIcon(
            painter = painterResource(id = R.drawable.ic_thermometer_large),
            modifier = Modifier.size(76.dp)
        )
        // The first AIR_TEMPERATURE sensor supplies the big value. If there is no such sensor, the
        // text is empty.
        Text(
            text = transducerModel.sensors
                .firstOrNull { it.type == SensorType.AIR_TEMPERATURE }
                ?.valueAndUnit ?: "",
            color = MaterialTheme.colors.onSurface,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The full address is preferred, then the coordinates from latLng, then a fixed
        // unknown-location string. A null holder falls straight through to that string.
        Text(
            text = addressHolder?.fullAddress
                ?: addressHolder?.latLng()
                ?: stringResource(id = R.string.smarthome_location_unknown)
        )
        Spacer(modifier = Modifier.height(42.dp))
        // The provider caption and logo are static and do not depend on the model.
        Text(
            text = stringResource(id = R.string.smarthome_detail_weather_provider),
            color = SteelSoft,
            fontSize = 11.sp
        )
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_meteoblue),
            contentDescription = null,
            modifier = Modifier.width(160.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            onClick = openMap,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.smarthome_detail_change_location))
        }
    }
}

/**
 * Tapping outside the dialog and pressing the cancel button both call dismissDialog. Only the
 * confirm button calls confirmForceRemove, and closing the dialog afterwards is left to the
 * caller.
 */
@Composable
fun ForceRemoveConfirmDialog(
    dismissDialog: () -> Unit,
    confirmForceRemove: () -> Unit
) {
    AlertDialog(
        onDismissRequest = dismissDialog,
        confirmButton = {
            TextButton(onClick = confirmForceRemove) {
                Text(stringResource(R.string.smarthome_detail_force_remove_button))
            }
        },
        dismissButton = {
            TextButton(onClick = dismissDialog) {
                Text(stringResource(R.string.general_button_cancel))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.smarthome_detail_force_remove_title))
        },
        text = {
            Text(stringResource(R.string.smarthome_detail_force_remove_dialog))
        }
    )
}

@Composable
fun IotDetailDialogs(
    dialog: IotDetailDialog?,
    dismissDialog: () -> Unit,
    confirmForceRemove: () -> Unit,
    openServices: () -> Unit,
    retryUnpair: () -> Unit
) {
    // Most cases are objects matched by equality. MissingService is matched with is because it
    // carries the service name to display.
    when (dialog) {
        IotDetailDialog.ForceRemoveConfirm -> {
            ForceRemoveConfirmDialog(
                dismissDialog = dismissDialog,
                confirmForceRemove = confirmForceRemove
            )
        }

        IotDetailDialog.UnknownError -> {
            UnknownErrorDialog(
                onDismiss = dismissDialog
            )
        }

        IotDetailDialog.ConnectionError -> {
            ConnectionErrorDialog(
                onDismiss = dismissDialog
            )
        }

        IotDetailDialog.GatewayOfflineError -> {
            GatewayOfflineErrorDialog(
                onDismiss = dismissDialog
            )
        }

        is IotDetailDialog.MissingService -> {
            // The services button navigates through openServices, which also dismisses the dialog.
            // Close only dismisses it.
            MissingServiceDialog(
                serviceName = dialog.serviceName,
                openServices = openServices,
                close = dismissDialog
            )
        }

        IotDetailDialog.InAddModeError -> {
            // Both unpair error dialogs offer a retry that calls unpair again, as well as a
            // dismiss.
            ErrorDialog(
                title = stringResource(id = R.string.smarthome_detail_unpair_start_error_title),
                message = stringResource(id = R.string.smarthome_detail_unpair_start_error_text),
                onDismiss = dismissDialog,
                onRetry = retryUnpair
            )
        }

        IotDetailDialog.ZWaveNotResponding ->
            ErrorDialog(
                title = stringResource(id = R.string.smarthome_detail_unpair_not_responding_title),
                message = stringResource(id = R.string.smarthome_detail_unpair_not_responding_text),
                onDismiss = dismissDialog,
                onRetry = retryUnpair
            )

        // With no dialog, or any variant not listed above, nothing is drawn.
        null -> {}

        else -> {}
    }
}

@Composable
fun WronglyPairedBanner() {
    // The banner uses the theme's error color for its border, and the same color at 5% alpha for
    // its background.
    RoundedBox(
        background = MaterialTheme.colors.error.copy(alpha = 0.05f),
        border = MaterialTheme.colors.error
    ) {
        Row(Modifier.fillMaxWidth(1.0f).padding(16.dp)) {
            // The icon has no content description, so screen readers announce only the texts next
            // to it.
            Icon(painterResource(R.drawable.ic_warning_circle), null, Modifier.size(24.dp), MaterialTheme.colors.error)
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1.0f)) {
                // Title drawn at 14 sp in the theme color with a fixed font weight.
                Text(
                    stringResource(R.string.smarthome_incomplete_pair_title),
                    color = MaterialTheme.colors.error, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                // The body comes from a markdown string resource and is drawn at 11 sp under the
                // title.
                Text(markdownResource(R.string.smarthome_incomplete_pair_text), fontSize = 11.sp)
            }
        }
    }
}

// Alarm type that is already implied by the transducer itself and is therefore not listed separately.
fun TransducerModel.filterOutAlarmType(): AlarmType? {
    // Only these four sensor types map to an alarm. Every other type returns null, and then the
    // alarm filter above removes nothing.
    return when (transducerType) {
        TransducerType.MOTION_SENSOR -> AlarmType.MOTION_DETECTOR
        TransducerType.DOOR_SENSOR -> AlarmType.DOOR_DETECTOR
        TransducerType.FLOOD_SENSOR -> AlarmType.FLOOD
        TransducerType.SMOKE_SENSOR -> AlarmType.SMOKE
        else -> null
    }
}

/**
 * This preview renders the banner inside the app theme so its error colors resolve.
 */
@Preview
@Composable
fun WronglyPairedBannerPreview() {
    SmartboxTheme {
        WronglyPairedBanner()
    }
}
