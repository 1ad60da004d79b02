/*
 * Renders the advanced network settings screen, with a modal bottom sheet for an OTP code. The
 * root composable gets its view model from Koin and reads one view state per composition. It then
 * chooses between a full error screen and the settings content by screen state, and adds a loading
 * layer and error dialogs on top. View events go to OtpSheetEventCollector, which receives the
 * same coroutine scope and sheet state that the sheet layout and the hide callback use. The
 * content sends user actions back through callback objects that wrap the view model, the
 * NavController, the router or the context. The dropdown helpers and localizedName extensions
 * choose the selectable items and map enum values to string resources.
 */
package cz.o2.smartbox.network.advanced.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.compose.animation.ExperimentalAnimationApi
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.ConnectionErrorScreen
import cz.o2.smartbox.common.compose.ui.Dropdown
import cz.o2.smartbox.common.compose.ui.GatewayOfflineErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.compose.ui.UnknownErrorScreen
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.O2TvMode
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkDialog
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewModel
import cz.o2.smartbox.network.advanced.viewmodel.AdvancedNetworkViewState
import cz.o2.smartbox.network.entity.PortSetting
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Entry composable. Every visible element is derived from the uiState read below. The error
 * dialogs are composed after ModalSheetLayout, outside the when, so they can appear whichever
 * screen-state branch is active.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun AdvancedNetworkScreen(navController: NavController) {
    ScreenTracker("AdvancedNetwork")
    // Koin resolves the view model against the current ViewModelStoreOwner, so recompositions get
    // the same instance rather than a new one.
    val viewModel: AdvancedNetworkViewModel = getViewModel()
    val uiState = viewModel.viewState.value

    // With skipHalfExpanded set to true, showing the sheet moves it straight from hidden to fully
    // expanded, with no half-open stop in between.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // The scope is bound to this composition. Sheet animations are suspend calls, and this scope
    // lets the non-suspend callbacks start them. Those animations are cancelled once the screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The effect is keyed on the flow, so it restarts only if viewEvent returns a different flow
    // instance.
    LaunchedEffect(viewModel.viewEvent) {
        // collect suspends for as long as the effect is active, so events are handled only while
        // this screen is composed.
        viewModel.viewEvent.collect(OtpSheetEventCollector(coroutineScope, modalSheetState))
    }

    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // FeatureRouter is resolved from Koin and is used only by the error-screen callbacks.
    val router: FeatureRouter = get()

    // OtpCodeSheet receives currentValue, which is the settled sheet state. During an animation it
    // can therefore differ from the state the sheet is moving to.
    ModalSheetLayout(
        sheetContent = {
            OtpCodeSheet(
                otpSheet = uiState.otpSheet,
                sheetState = modalSheetState.currentValue,
                // Hiding only animates the sheet away, so closing leaves the view model's OTP
                // state as it is.
                close = HideOtpSheetCallback(coroutineScope, modalSheetState),
                reload = ReloadOtpSheetCallback(viewModel),
                copyOtp = CopyToClipboardCallback(clipboardManager, context),
                openUrl = webViewLauncher(),
            )
        },
        sheetState = modalSheetState,
    ) {
        // Holds the title and the branch for the current state. The back button on the title stays
        // available in every state, including the error states.
        Column {
            ScreenTitle(
                title = stringResource(id = R.string.network_advanced_settings),
                onBackClick = PopBackStackCallback(navController),
            )

            // Only the three error states replace the content. Every other state falls through to
            // else, including LOADING. During loading the content is therefore still built from
            // the current uiState, and LoadingScreen is added below.
            when (uiState.screenState) {
                ScreenStateWithErrors.NO_CONNECTION -> {
                    // This is the only error screen that offers a second action besides retrying.
                    // It opens the Wi-Fi settings through the router with the current context.
                    ConnectionErrorScreen(
                        tryAgain = LoadFromApiCallback(viewModel),
                        openSettings = OpenWifiSettingsCallback(router, context),
                    )
                }

                // Each error state uses its own retry callback class, so the three retries can
                // reach different view-model calls.
                ScreenStateWithErrors.GATEWAY_OFFLINE -> {
                    GatewayOfflineErrorScreen(
                        tryAgain = RetryLoadFromApiCallback(viewModel),
                    )
                }

                ScreenStateWithErrors.UNKNOWN_ERROR -> {
                    UnknownErrorScreen(
                        tryAgain = RefreshFromApiCallback(viewModel),
                        contactUs = OpenInstabugCallback(router),
                    )
                }

                else -> AdvancedNetworkContent(
                    uiState = uiState,
                    changePort = ChangePortCallback(viewModel),
                    changeSmartWifi = SwitchSmartWifiCallback(viewModel),
                    openLteBackup = OpenNetworkAdvancedLteCallback(navController),
                    selectO2TvMode = SelectO2TvModeCallback(viewModel),
                    openOtpSheet = OpenOtpSheetCallback(viewModel),
                )
            }
        }

        // Composed in addition to the content, not instead of it, inside the same content lambda
        // of the sheet layout.
        if (uiState.screenState == ScreenStateWithErrors.LOADING) {
            LoadingScreen()
        }
    }

    // Driven only by uiState.dialog. Dismissing goes through the bound reference
    // viewModel::dismissDialog, and what is shown next depends on the state the view model then
    // produces.
    AdvancedNetworkDialogs(
        advancedNetworkDialog = uiState.dialog,
        close = viewModel::dismissDialog,
    )
}

/**
 * Maps the dialog value to one of three error dialogs, and each one dismisses through the same
 * close callback. Null, or any value other than the three listed, composes nothing.
 */
@Composable
internal fun AdvancedNetworkDialogs(
    advancedNetworkDialog: AdvancedNetworkDialog?,
    close: () -> Unit,
) {
    when (advancedNetworkDialog) {
        AdvancedNetworkDialog.ConnectionError -> ConnectionErrorDialog(onDismiss = close)
        AdvancedNetworkDialog.GatewayOfflineError -> GatewayOfflineErrorDialog(onDismiss = close)
        AdvancedNetworkDialog.UnknownError -> UnknownErrorDialog(onDismiss = close)
        null -> Unit
        else -> Unit
    }
}

/**
 * Stateless apart from its scroll state: it renders uiState and reports every change through the
 * supplied lambdas. The sections appear in this order: Smart Wi-Fi, the O2TV mode, one row per LAN
 * port, then the web UI and LTE backup rows.
 */
@Composable
internal fun AdvancedNetworkContent(
    uiState: AdvancedNetworkViewState,
    selectO2TvMode: (O2TvMode) -> Unit,
    changePort: (Int, PortSetting) -> Unit,
    changeSmartWifi: (Boolean) -> Unit,
    openOtpSheet: () -> Unit,
    openLteBackup: () -> Unit,
) {
    // verticalScroll comes before padding, so the 20 dp padding belongs to the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        SmartWifi(uiState.smartWifiState, changeSmartWifi)

        Spacer(Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.network_advanced_port_settings),
            style = MaterialTheme.typography.h2,
        )
        Spacer(Modifier.height(8.dp))
        RoundedBox {
            Row(
                modifier = Modifier.padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_o2tv),
                    modifier = Modifier.size(24.dp),
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.network_advanced_o2tv_mode),
                    fontWeight = FontWeight.Bold,
                )
                // weight(1f) gives the dropdown whatever row width is left after the icon, the
                // spacer and the label.
                O2TvModeDropdown(
                    gatewayModelType = uiState.gatewayModelType,
                    selectedMode = uiState.o2TvMode,
                    onSelected = selectO2TvMode,
                    modifier = Modifier.weight(1f),
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        RoundedBox {
            Column {
                // Each number in range serves three purposes: it is the label's format argument,
                // the index into lanPortsSettings, and the index into lanPortsStatus. For a range
                // of 1..4, there are four rows labelled with 1 to 4, and each reports its own
                // number on change. A divider comes before every row, including the first.
                for (lan in uiState.lanPortsSettings.range) {
                    StyledDivider()

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = stringResource(R.string.network_advanced_lan, lan),
                            modifier = Modifier
                                .weight(1f)
                                .padding(16.dp),
                            fontWeight = FontWeight.Bold,
                        )

                        // changePort is passed through unchanged, and LanPortDropdown attaches the
                        // port number to each selection.
                        LanPortDropdown(
                            portNumber = lan,
                            portSetting = uiState.lanPortsSettings[lan],
                            portStatus = uiState.lanPortsStatus[lan],
                            onSelected = changePort,
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(32.dp))

        Text(
            text = stringResource(R.string.network_advanced_advanced_title),
            style = MaterialTheme.typography.h2,
        )
        Spacer(Modifier.height(8.dp))
        RoundedBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = clickWithAnalytics(buttonName = "OpenWebUI", onClick = openOtpSheet))
                    .padding(16.dp),
            ) {
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_settings),
                    modifier = Modifier.size(24.dp),
                )
                Spacer(Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(id = R.string.network_advanced_webui_title),
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = stringResource(id = R.string.network_advanced_webui_text),
                        fontSize = 11.sp,
                    )
                }
                Spacer(Modifier.width(16.dp))
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                )
            }
        }

        Spacer(Modifier.height(16.dp))

        RoundedBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = clickWithAnalytics(buttonName = "LteBackup", onClick = openLteBackup))
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_router),
                    modifier = Modifier.size(24.dp),
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.network_advanced_lte_backup),
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.width(16.dp))
                PrimaryIcon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                )
            }
        }

        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Only INTERNET and VOIP are offered. O2TV is never selectable here, and a port already set to
 * O2TV gets a disabled dropdown. For example, port 3 set to O2TV is shown but cannot be changed
 * from this screen.
 */
@Composable
fun LanPortDropdown(
    portNumber: Int,
    portSetting: PortSetting,
    portStatus: InputStatus,
    onSelected: (Int, PortSetting) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = listOf(
        PortSetting.INTERNET,
        PortSetting.VOIP,
    )

    // The adapter lambda turns a (PortSetting) callback into (Int, PortSetting). It is remembered
    // against onSelected and portNumber, so a new lambda is created only when either of them
    // changes.
    Dropdown(
        selected = portSetting,
        onSelected = remember(onSelected, portNumber) {
            { setting: PortSetting -> onSelected(portNumber, setting) }
        },
        items = items,
        itemToText = LanPortDropdownLabel,
        inputStatus = portStatus,
        modifier = modifier,
        enabled = portSetting != PortSetting.O2TV,
    )
}

/**
 * SMARTBOX_V2 gateways get MULTI2 and MULTI3, and every other model gets MULTI instead. The input
 * status is fixed at IDLE, so unlike the LAN dropdowns this one never shows a per-field status.
 */
@Composable
fun O2TvModeDropdown(
    gatewayModelType: GatewayModelType,
    selectedMode: O2TvMode,
    onSelected: (O2TvMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items = if (gatewayModelType == GatewayModelType.SMARTBOX_V2) {
        listOf(O2TvMode.INTERNET, O2TvMode.SINGLE, O2TvMode.MULTI2, O2TvMode.MULTI3)
    } else {
        listOf(O2TvMode.INTERNET, O2TvMode.SINGLE, O2TvMode.MULTI)
    }
    Dropdown(
        selected = selectedMode,
        onSelected = onSelected,
        items = items,
        itemToText = O2TvModeDropdownLabel,
        inputStatus = InputStatus.IDLE,
        modifier = modifier,
    )
}

/**
 * The when is the return value and has no else, so it must cover every O2TvMode value. A new value
 * will not compile until it has a string here. This is composable because stringResource reads
 * resources from the composition.
 */
@Composable
fun O2TvMode.localizedName(): String {
    return when (this) {
        O2TvMode.SINGLE -> stringResource(id = R.string.network_advanced_o2tv_single)
        O2TvMode.MULTI -> stringResource(id = R.string.network_advanced_o2tv_multi)
        O2TvMode.MULTI2 -> stringResource(id = R.string.network_advanced_o2tv_multi2)
        O2TvMode.MULTI3 -> stringResource(id = R.string.network_advanced_o2tv_multi3)
        O2TvMode.INTERNET -> stringResource(id = R.string.network_advanced_o2tv_inactive)
    }
}

/**
 * Exhaustive in the same way. It includes O2TV even though LanPortDropdown never offers it as a
 * choice, because a port can still hold that setting.
 */
@Composable
fun PortSetting.localizedName(): String {
    return when (this) {
        PortSetting.INTERNET -> {
            stringResource(id = R.string.network_advanced_internet)
        }

        PortSetting.VOIP -> {
            stringResource(id = R.string.network_advanced_voip)
        }

        PortSetting.O2TV -> {
            stringResource(id = R.string.network_advanced_o2tv)
        }
    }
}
