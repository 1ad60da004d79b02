/*
 * Builds the Jetpack Compose detail screen for one network device from the view state of a
 * NetworkDeviceViewModel that Koin provides for the given device id. NetworkDeviceScreen reads
 * that state and passes each user action to a view model method or a handler object built from it.
 * It wraps NetworkDeviceScreenContent in a modal bottom sheet layout, with a loading screen and
 * dialogs alongside. The content composable keeps no state of its own: it draws rows from the
 * NetworkDeviceViewState it is given and reports edits, toggles and copy taps through its lambdas,
 * so each change comes back through the view model and a recomposition. Smaller composables and
 * extension functions turn enum values into labels, dot colors and analytics names, and decide
 * which rows a device gets.
 */
package cz.o2.smartbox.network.device.ui

import android.annotation.SuppressLint

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import android.widget.Toast
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.ErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.Dropdown
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.NameEditRow
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.extensions.toSp
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.capitalize
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.NetworkDeviceType
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.core.enums.PreferredFrequency
import cz.o2.smartbox.core.enums.gateway.InternetAccessState
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.device.viewmodel.DevicePriority
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceDialog
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewEvent
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewModel
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceViewState
import cz.o2.smartbox.network.devices.ui.getLargeImageId
import cz.o2.smartbox.network.entity.InternetScheduleInfo
import cz.o2.smartbox.network.entity.InternetScheduleSetup
import cz.o2.smartbox.network.ui.connectedVia

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NetworkDeviceScreen(
    navController: NavController,
    deviceId: String?,
) {
    // A missing id leaves the screen at once. It pops the back stack and returns before any
    // tracking, view model lookup or UI, so no view model is ever created with a null id.
    if (deviceId == null) {
        navController.popBackStack()
        return
    }

    // This is reached only with a real device id, because the null case has already returned
    // above.
    ScreenTracker("NetworkDevice")

    // The non-null device id is passed as a Koin parameter, so the view model is built for this
    // one device. koinViewModel returns the same instance on later recompositions while its store
    // owner lives.
    val viewModel: NetworkDeviceViewModel =
        koinViewModel { parametersOf(deviceId) }

    // The state is read once per composition. That one snapshot drives the sheet, title, refresh
    // indicator, content, loading screen and dialogs below.
    val viewState = viewModel.viewState.value
    // skipHalfExpanded makes the sheet move only between hidden and fully expanded, never stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // This scope is tied to the screen's place in composition, so sheet animations launched in it
    // are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    val eventFlow = viewModel.viewEvent

    // hide() is a suspend function that animates the sheet away, so this shared close callback
    // launches it in the remembered scope. The same lambda goes both to the sheet content and to
    // the event collector.
    val closeSheet: () -> Unit = {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // Because the effect is keyed on the flow instance, collection starts when the screen first
    // composes and keeps running across recompositions. It restarts only if the view model exposes
    // a different flow object, and stops when the screen leaves composition.
    LaunchedEffect(eventFlow) {
        // SheetEventCollector is given the close callback, coroutine scope, nav controller and
        // sheet state owned by this composable, so events from the view model are handled against
        // these same objects.
        eventFlow.collect(SheetEventCollector(closeSheet, coroutineScope, navController, sheetState))
    }

    // viewState.sheet chooses the sheet body. Every handler object wraps the same view model, so
    // input in the IP address or schedule sheets goes to it, while the trailing lambda is the
    // layout's main body.
    ModalSheetLayout(
        sheetContent = {
            NetworkDeviceSheets(
                sheet = viewState.sheet,
                close = closeSheet,
                updateAddress = UpdateIpAddressHandler(viewModel),
                updateStatic = UpdateIpAddressStaticHandler(viewModel),
                saveIp = SaveIpAddressHandler(viewModel),
                changeScheduleType = ChangeScheduleTypeHandler(viewModel),
                changeStartTime = ChangeStartTimeHandler(viewModel),
                changeEndTime = ChangeEndTimeHandler(viewModel),
                saveSchedule = SaveScheduleHandler(viewModel),
                deleteSchedule = DeleteScheduleHandler(viewModel),
            )
        },
        sheetState = sheetState,
    ) {
        Column {
            // The title shows the stored model name. While deviceModel is still null, for example
            // before any device data has arrived, it falls back to the generic title.
            ScreenTitle(
                title =
                    viewState.deviceModel?.name ?: stringResource(
                        id = R.string.network_device_title,
                    ),
                onBackClick = PopBackStackAction(navController),
            )

            // The refresh indicator follows viewState.isRefreshing alone, and a pull calls
            // LoadFromApiAction. The indicator therefore stays visible exactly as long as the view
            // model keeps that flag set.
            SwipeRefresh(
                state = rememberSwipeRefreshState(viewState.isRefreshing),
                onRefresh = LoadFromApiAction(viewModel),
            ) {
                // Composition locals can only be read inside a composable. The clipboard and
                // context are taken here and captured by the copy lambda, which runs later from a
                // click.
                val clipboardManager = LocalClipboardManager.current
                val context = LocalContext.current
                NetworkDeviceScreenContent(
                    uiState = viewState,
                    changeName = ChangeNameHandler(viewModel),
                    saveName = SaveNameHandler(viewModel),
                    changePriority = ChangePriorityHandler(viewModel),
                    changeFrequency = ChangeFrequencyHandler(viewModel),
                    openIpAddress = OpenIpAddressSheetHandler(viewModel),
                    openScheduleSheet = viewModel::openScheduleSheet,
                    changeInternetAccess = viewModel::changeInternetAccess,
                    copy = { text ->
                        clipboardManager.setText(AnnotatedString(text))
                        Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
                    },
                    deleteDevice = viewModel::showDeleteConfirm,
                )
            }
        }
    }

    // The loading screen is emitted in addition to the layout rather than replacing it, so the
    // content and the sheet stay composed while screenState is LOADING.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Dialogs are composed last and draw nothing when dialog is null. Deleting takes two steps:
    // the content's delete button calls showDeleteConfirm, and only the confirmation dialog's yes
    // button calls deleteDevice.
    NetworkDeviceDialogs(
        dialog = viewState.dialog,
        dismiss = viewModel::dismissDialog,
        deleteDevice = viewModel::deleteDevice,
    )
}

@Composable
fun NetworkDeviceScreenContent(
    uiState: NetworkDeviceViewState,
    changeName: (String) -> Unit,
    saveName: () -> Unit,
    changePriority: (Boolean) -> Unit,
    changeFrequency: (PreferredFrequency) -> Unit,
    openIpAddress: () -> Unit,
    openScheduleSheet: () -> Unit,
    changeInternetAccess: (InternetAccessState) -> Unit,
    copy: (String) -> Unit,
    deleteDevice: () -> Unit,
) {
    // Nothing in the content is drawn until deviceModel is present. The title and the
    // pull-to-refresh container above still work in the meantime.
    uiState.deviceModel?.let { deviceModel ->
        /* Content */
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
        ) {
            /* Device icon + name */
            val state =
                when {
                    // The branches are checked in order, and the first match sets both the label
                    // and the dot color. An inactive device always reads as disconnected, whatever
                    // its signal, and a weak signal hides the blocked state. For example,
                    // signalStrength -90 with internetBlocked true gives the low-signal label in
                    // Orange, while -80 with internetBlocked true gives the blocked label.
                    !deviceModel.active -> {
                        stringResource(id = R.string.network_device_state_disconnected) to SteelSoft
                    }

                    deviceModel.signalStrength <= -83 -> {
                        stringResource(id = R.string.network_device_state_low_signal) to Orange
                    }

                    deviceModel.internetBlocked -> {
                        stringResource(id = R.string.network_device_state_blocked_internet) to Orange
                    }

                    else -> {
                        // Only an active device with signalStrength above -83 and internet not
                        // blocked is shown as connected, in Green.
                        stringResource(id = R.string.network_device_state_connected) to Green
                    }
                }

            // The dot color is the second half of the same pair that colors the status text, so
            // the icon and the label always agree.
            DeviceIcon(
                networkDeviceImage = deviceModel.deviceType.getLargeImageId(),
                dotColor = state.second,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = state.first.capitalize(),
                fontSize = 21.sp,
                color = state.second,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            Spacer(modifier = Modifier.height(24.dp))

            RoundedBox {
                Column {
                    // The editable name comes from uiState.deviceName with its own
                    // changeNameState. This is separate from deviceModel.name, which the title
                    // shows.
                    NameEditRow(
                        name = uiState.deviceName,
                        changeNameState = uiState.changeNameState,
                        changeName = changeName,
                        saveName = saveName,
                    )

                    StyledDivider()

                    // The connected-via row and its divider exist only for active devices. For an
                    // inactive one, the card goes straight from the name row to internet access.
                    if (deviceModel.active) {
                        // Connected via
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.network_device_detail_connected_via),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1F),
                            )

                            // The 24dp height keeps the row at least that tall even when both
                            // texts are shorter.
                            Spacer(modifier = Modifier.width(16.dp).height(24.dp))

                            Text(
                                text = deviceModel.connectedVia(),
                            )
                        }

                        StyledDivider()
                    }

                    // Internet access
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.network_device_internet_access),
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1F),
                        )

                        // The dropdown shows the current access state, with
                        // uiState.internetScheduleStatus as its input status. Picking a value
                        // calls changeInternetAccess, which the screen wires to the view model
                        // method of that name.
                        InternetAccessDropdown(
                            accessState = uiState.internetScheduleInfo.internetAccessState,
                            onSelected = changeInternetAccess,
                            inputStatus = uiState.internetScheduleStatus,
                        )
                    }
                }
            }

            // The banner decides by itself whether to appear. It draws nothing unless the access
            // state is PARENTAL_CONTROL, so no conditional is needed here.
            InternetScheduleBanner(
                internetScheduleInfo = uiState.internetScheduleInfo,
                onClick = openScheduleSheet,
            )
            Spacer(modifier = Modifier.height(32.dp))

            /* Settings */
            Text(
                text = stringResource(R.string.network_device_settings_title),
                style = MaterialTheme.typography.body2,
            )

            Spacer(modifier = Modifier.height(8.dp))

            RoundedBox {
                Column {
                    // The priority row needs both a SMARTBOX_V2 gateway and a known network type
                    // for which notGuest gives true. A null networkTypeEnum makes the safe call
                    // yield null, the == true test fails, and the row is hidden. PriorityRow draws
                    // its own divider.
                    if (uiState.gatewayModel == GatewayModelType.SMARTBOX_V2 &&
                        with(NetworkType) { deviceModel.networkTypeEnum?.notGuest() } == true
                    ) {
                        PriorityRow(
                            devicePriority = uiState.devicePriority,
                            change = changePriority,
                        )
                    }

                    // canChangePreferredNetwork, defined below, decides which devices get this
                    // row. For example, an active camera on Wifi5 does not.
                    if (deviceModel.canChangePreferredNetwork()) {
                        // Preferred frequency
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.network_device_preferred_network),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1F).padding(16.dp),
                            )

                            // The current choice comes from uiState.preferredFrequency and a new
                            // pick goes to changeFrequency. preferredFrequencyStatus is passed as
                            // the dropdown's input status.
                            PreferredFrequencyDropdown(
                                frequency = uiState.preferredFrequency,
                                onSelected = changeFrequency,
                                inputStatus = uiState.preferredFrequencyStatus,
                            )
                        }

                        StyledDivider()
                    }

                    // IP address
                    if (deviceModel.ipAddress != null) {
                        // The whole row is a copy target. A tap is wrapped by clickWithAnalytics
                        // with the name CopyIpAddress and copies the address shown, falling back
                        // to an empty string.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        onClick =
                                            clickWithAnalytics(
                                                buttonName = "CopyIpAddress",
                                                onClick = { copy(deviceModel.ipAddress ?: "") },
                                            ),
                                    ).padding(
                                        horizontal = 16.dp,
                                        vertical = 12.dp,
                                    ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.network_device_ip_address),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1F),
                            )

                            Text(
                                text = deviceModel.ipAddress ?: "",
                                color = MaterialTheme.colors.onSurface,
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            PrimaryIcon(painter = painterResource(id = R.drawable.ic_copy))
                        }

                        StyledDivider()
                    }

                    // IP address setting
                    if (deviceModel.isIpReserved != null && with(NetworkType) { deviceModel.networkTypeEnum?.notGuest() } == true) {
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        onClick =
                                            clickWithAnalytics(
                                                buttonName = "ChangeIpAddress",
                                                onClick = openIpAddress,
                                            ),
                                    ).padding(
                                        horizontal = 16.dp,
                                        vertical = 12.dp,
                                    ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.network_device_ip_address_setting),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1F),
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            // isIpReserved is known to be non-null here, so true reads as static
                            // and false as dynamic.
                            Text(
                                text =
                                    if (deviceModel.isIpReserved == true) {
                                        stringResource(R.string.network_device_ip_address_static)
                                    } else {
                                        stringResource(R.string.network_device_ip_address_dynamic)
                                    },
                                color = MaterialTheme.colors.onSurface,
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            PrimaryIcon(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                modifier = Modifier.size(24.dp),
                            )
                        }

                        StyledDivider()
                    }

                    // Mac address
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable(
                                    onClick =
                                        clickWithAnalytics(
                                            buttonName = "CopyMacAddress",
                                            onClick = { copy(deviceModel.physAddress ?: "") },
                                        ),
                                ).padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp,
                                ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.network_device_mac),
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.weight(1F),
                        )

                        // The MAC row is always shown. A null physAddress shows an empty value,
                        // and copying it puts an empty string on the clipboard.
                        Text(
                            text = deviceModel.physAddress ?: "",
                            color = MaterialTheme.colors.onSurface,
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        PrimaryIcon(painter = painterResource(id = R.drawable.ic_copy))
                    }

                    // The divider sits inside the check, so when there is no firmware version the
                    // MAC row is last and no trailing divider follows it.
                    if (deviceModel.firmwareVersion != null) {
                        StyledDivider()

                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(
                                        onClick =
                                            clickWithAnalytics(
                                                buttonName = "CopyFwVersion",
                                                onClick = { copy(deviceModel.firmwareVersion ?: "") },
                                            ),
                                    ).padding(
                                        horizontal = 16.dp,
                                        vertical = 12.dp,
                                    ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.network_device_fw_version),
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1F),
                            )

                            Text(
                                text = deviceModel.firmwareVersion ?: "",
                                color = MaterialTheme.colors.onSurface,
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            PrimaryIcon(painter = painterResource(id = R.drawable.ic_copy))
                        }
                    }
                }
            }

            // The delete button appears only for devices that are not active. Tapping it calls
            // deleteDevice, which asks for confirmation first.
            if (!deviceModel.active) {
                Spacer(modifier = Modifier.height(32.dp))

                ResetButton(
                    onClick = deleteDevice,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    analyticsName = "DeleteDevice",
                ) {
                    Text(text = stringResource(R.string.network_device_delete))
                }
            }

            // This trailing space applies whether or not the delete button was added above it.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * The image is tinted with the theme's onSurface color, so every device picture takes the same
 * foreground color. With height 80dp and 8dp vertical padding, the picture fills the remaining
 * 64dp of height.
 */
@Composable
fun DeviceIcon(
    networkDeviceImage: Int,
    dotColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = networkDeviceImage),
            contentDescription = null,
            modifier = Modifier.height(80.dp).padding(horizontal = 12.dp, vertical = 8.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface),
        )

        // Status dot in the bottom corner, its color change is animated
        Surface(
            modifier = Modifier.size(26.dp).align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.secondaryVariant,
        ) {
            // The outer 26dp circle in secondaryVariant frames the 14dp colored circle, leaving a
            // 6dp ring on each side ((26 - 14) / 2).
            Box {
                // animateColorAsState fades from the previous color to the new dotColor instead of
                // switching at once, for example Green to SteelSoft when the device becomes
                // inactive.
                val animatedDotColor by animateColorAsState(targetValue = dotColor)
                Surface(
                    modifier = Modifier.size(14.dp).align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedDotColor,
                ) {}
            }
        }
    }
}

/**
 * Uses the same dot layout as DeviceIcon but around a theme icon, with padding added around the
 * icon rather than taken from it.
 */
@Composable
fun IconWithDot(
    iconId: Int,
    iconSize: Dp,
    dotColor: Color,
    modifier: Modifier = Modifier,
    padding: Dp = 0.dp,
) {
    Box(modifier = modifier) {
        // The box is sized to iconSize plus padding on both sides, and the padding is then applied
        // inside it, so the icon keeps its full iconSize. For example, 24dp with 2dp padding gives
        // a 28dp box holding a 24dp icon.
        PrimaryIcon(
            painter = painterResource(id = iconId),
            modifier = Modifier.size(padding * 2 + iconSize).padding(padding),
        )

        // Status dot in the bottom corner, its color change is animated
        Surface(
            modifier = Modifier.size(13.dp).align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.secondaryVariant,
        ) {
            // The 13dp outer circle and the 7dp inner circle leave a 3dp ring on each side.
            Box {
                val animatedDotColor by animateColorAsState(targetValue = dotColor)
                Surface(
                    modifier = Modifier.size(7.dp).align(Alignment.Center),
                    shape = CircleShape,
                    color = animatedDotColor,
                ) {}
            }
        }
    }
}

/**
 * SuppressLint silences the lint warning raised because the Scaffold content lambda below ignores
 * the padding it receives.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun IconsPreview() {
    SmartboxTheme {
        Scaffold {
            // One icon for each NetworkDeviceType value, then the one used when no type is set,
            // then a priority row whose callback changes nothing.
            Column {
                for (type in NetworkDeviceType.values()) {
                    DeviceIcon(type.getLargeImageId(), Green)
                }
                DeviceIcon(null.getLargeImageId(), Green)
                PriorityRow(DevicePriority.ON) { }
            }
        }
    }
}

/**
 * Offers every InternetAccessState in declaration order, labeled by localizedName. The input
 * status is passed through unchanged.
 */
@Composable
fun InternetAccessDropdown(
    accessState: InternetAccessState,
    onSelected: (InternetAccessState) -> Unit,
    inputStatus: InputStatus,
    modifier: Modifier = Modifier,
) {
    Dropdown(
        selected = accessState,
        items = InternetAccessState.values().toList(),
        itemToText = { it.localizedName() },
        onSelected = onSelected,
        modifier = modifier,
        inputStatus = inputStatus,
    )
}

/**
 * The when has no else branch, so any new InternetAccessState value stops compilation until it
 * gets a label here. PARENTAL_CONTROL uses the same scheduled string that titles the schedule
 * banner.
 */
@Composable
fun InternetAccessState.localizedName(): String =
    when (this) {
        InternetAccessState.BLOCKED -> {
            stringResource(id = R.string.network_device_internet_access_blocked)
        }
        InternetAccessState.ACTIVE -> {
            stringResource(id = R.string.network_device_internet_access_active)
        }
        InternetAccessState.PARENTAL_CONTROL -> {
            stringResource(id = R.string.network_device_internet_access_scheduled)
        }
    }

/**
 * Lists every PreferredFrequency value in declaration order, labeled by the localizedName
 * extension below.
 */
@Composable
fun PreferredFrequencyDropdown(
    frequency: PreferredFrequency,
    onSelected: (PreferredFrequency) -> Unit,
    inputStatus: InputStatus,
    modifier: Modifier = Modifier,
) {
    Dropdown(
        selected = frequency,
        items = PreferredFrequency.values().toList(),
        itemToText = { it.localizedName() },
        onSelected = onSelected,
        modifier = modifier,
        inputStatus = inputStatus,
    )
}

/**
 * Like the access-state labels, this when must cover every value. NONE has its own label rather
 * than an empty one, so it appears as a normal option in the dropdown.
 */
@Composable
fun PreferredFrequency.localizedName(): String =
    when (this) {
        PreferredFrequency.NONE -> {
            stringResource(id = R.string.network_device_smart_wifi_mode_ssw)
        }
        PreferredFrequency.WIFI24 -> {
            stringResource(id = R.string.network_device_smart_wifi_mode_24ghz)
        }
        PreferredFrequency.WIFI5 -> {
            stringResource(id = R.string.network_device_smart_wifi_mode_5ghz)
        }
    }

/**
 * Draws one row with a status dot, a label and a toggle button, followed by its own divider, so
 * callers add none. The dot is Green only for ON; OFF and LOADING both show SteelSoft.
 */
@Composable
fun PriorityRow(
    devicePriority: DevicePriority,
    change: (Boolean) -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(14.dp, 10.dp, 16.dp, 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconWithDot(
            iconId = R.drawable.ic_info,
            iconSize = 24.dp,
            dotColor = if (devicePriority == DevicePriority.ON) Green else SteelSoft,
            padding = 2.dp,
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = stringResource(R.string.network_device_priority),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f),
        )

        Spacer(Modifier.width(16.dp))

        // A tap passes the negation of the current priority's toBoolean() to change, so the
        // callback gets the wanted new value, not a toggle command. The button is disabled while
        // the priority is LOADING.
        Button(
            onClick =
                clickWithAnalytics(
                    buttonName = devicePriority.getAnalyticsName(),
                    onClick = { change(!devicePriority.toBoolean()) },
                ),
            modifier =
                Modifier
                    .defaultMinSize(minWidth = 48.dp, minHeight = 28.dp)
                    .widthIn(min = 48.dp)
                    .heightIn(min = 28.dp, max = 32.dp),
            enabled = devicePriority != DevicePriority.LOADING,
            elevation = null,
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primaryVariant,
                    contentColor = MaterialTheme.colors.onPrimary,
                ),
            contentPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            content = {
                when (devicePriority) {
                    // The label names the action, not the state: ON offers to turn off and OFF
                    // offers to turn on. LOADING replaces the text with a 16dp spinner.
                    DevicePriority.ON ->
                        Text(
                            text = stringResource(R.string.network_device_priority_turn_off),
                            fontSize = 11.dp.toSp(),
                        )

                    DevicePriority.OFF ->
                        Text(
                            text = stringResource(R.string.network_device_priority_turn_on),
                            fontSize = 11.dp.toSp(),
                        )

                    DevicePriority.LOADING ->
                        SmartBoxLoading(modifier = Modifier.size(16.dp))
                }
            },
        )
    }

    StyledDivider()
}

/**
 * ON maps to DisableNetworkPriority because a tap then turns priority off. OFF and LOADING both
 * fall to else, though LOADING never reaches a click since the button is disabled then.
 */
fun DevicePriority.getAnalyticsName(): String =
    when (this) {
        DevicePriority.ON -> {
            "DisableNetworkPriority"
        }
        else -> {
            "EnableNetworkPriority"
        }
    }

/**
 * True only for devices that are neither boosters nor cameras and that are on Wifi24 or Wifi5 or
 * are inactive. An inactive phone qualifies whatever its network type, even null. An active device
 * on any other network type does not, and an active CAMERA on Wifi5 is excluded by the type check.
 */
fun NetworkDeviceModel.canChangePreferredNetwork(): Boolean =
    deviceType != NetworkDeviceType.BOOSTER &&
        deviceType != NetworkDeviceType.CAMERA &&
        (
            networkTypeEnum == NetworkType.Wifi24 ||
                networkTypeEnum == NetworkType.Wifi5 ||
                !active
        )

/**
 * Delegates to the schedule type's own localizeDescription, passing this setup's start and end
 * times.
 */
@Composable
fun InternetScheduleSetup.localizeDescription(): String =
    scheduleType.localizeDescription(startTime, endTime)

/**
 * Emits nothing at all, the top spacer included, unless access is PARENTAL_CONTROL. In that case
 * it shows the schedule summary and calls onClick when the whole row is tapped.
 */
@Composable
fun InternetScheduleBanner(
    internetScheduleInfo: InternetScheduleInfo,
    onClick: () -> Unit,
) {
    if (internetScheduleInfo.internetAccessState == InternetAccessState.PARENTAL_CONTROL) {
        Spacer(modifier = Modifier.height(8.dp))

        RoundedBox {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = clickWithAnalytics("InternetScheduleBanner", onClick = onClick))
                        .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The dot here is always Green, since the banner only exists while scheduled
                // access is active.
                IconWithDot(
                    iconId = R.drawable.ic_night,
                    iconSize = 42.dp,
                    dotColor = Green,
                )

                Spacer(modifier = Modifier.width(16.dp))

                Column(Modifier.weight(1f)) {
                    // The title is capped at one line with an ellipsis, while the schedule
                    // description below may wrap.
                    Text(
                        text = stringResource(id = R.string.network_device_internet_access_scheduled),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    Spacer(modifier = Modifier.height(2.dp))

                    Text(
                        text = internetScheduleInfo.internetSchedule.localizeDescription(),
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                )
            }
        }
    }
}

/**
 * Maps the current dialog value to at most one dialog. Every error dialog and the confirmation's
 * no button call dismiss; only the yes button calls deleteDevice.
 */
@Composable
fun NetworkDeviceDialogs(
    dialog: NetworkDeviceDialog?,
    dismiss: () -> Unit,
    deleteDevice: () -> Unit,
) {
    when (dialog) {
        NetworkDeviceDialog.Connection -> {
            ConnectionErrorDialog(onDismiss = dismiss)
        }
        NetworkDeviceDialog.GatewayOffline -> {
            GatewayOfflineErrorDialog(onDismiss = dismiss)
        }
        NetworkDeviceDialog.Unknown -> {
            UnknownErrorDialog(onDismiss = dismiss)
        }
        NetworkDeviceDialog.InvalidIpAddress -> {
            ErrorDialog(
                title = stringResource(id = R.string.network_device_ip_address_error_title),
                message = stringResource(id = R.string.network_device_ip_address_error_text),
                onDismiss = dismiss,
            )
        }
        NetworkDeviceDialog.DeleteConfirm -> {
            ConfirmationDialog(
                title = stringResource(id = R.string.network_device_delete_confirm_title),
                message = stringResource(id = R.string.network_device_delete_confirm_text),
                onYesClick = deleteDevice,
                onNoClick = dismiss,
            )
        }
        // A null value means no dialog is open, and the else branch likewise draws nothing for any
        // other value.
        null -> Unit
        else -> Unit
    }
}
