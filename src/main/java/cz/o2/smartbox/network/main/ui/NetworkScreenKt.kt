/*
 * Builds the network tab in Jetpack Compose. NetworkScreen gets a NetworkViewModel and services
 * from Koin, feeds one-off view events into NetworkEventCollector, and reads viewModel.viewState
 * on each recomposition. That state drives a swipe-to-refresh NetworkGrid inside a modal sheet
 * layout whose sheet shows access-point passwords. NetworkGrid turns the state into grid items and
 * sends each user action back through lambdas that navigate, call the view model or go to the
 * router. The loading screen, error dialogs and rating overlay come after the sheet layout, so
 * they are drawn above it.
 */
package cz.o2.smartbox.network.main.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.SpannedLazyGrid
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.WebViewHelper
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.common.compose.ui.RoundedButton
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.campaign.ui.CampaignRow
import cz.o2.smartbox.network.domain.openApDetail
import cz.o2.smartbox.network.domain.openNetworkAdvanced
import cz.o2.smartbox.network.domain.openNetworkDeviceDetail
import cz.o2.smartbox.network.domain.openNetworkDevices
import androidx.navigation.NavController
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.CampaignModel
import cz.o2.smartbox.core.db.model.NetworkDeviceModel
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.network.main.viewmodel.NetworkDialog
import cz.o2.smartbox.network.main.viewmodel.NetworkViewModel
import cz.o2.smartbox.network.main.viewmodel.NetworkViewState
import cz.o2.smartbox.network.main.viewmodel.PasswordSheetState
import cz.o2.smartbox.toolbar.MainScreenToolbar
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import kotlin.math.max

/**
 * Turns viewState into an ordered run of grid items, where call order is screen order; a section
 * whose data is missing is left out rather than shown empty.
 */
@Composable
fun NetworkGrid(
    viewState: NetworkViewState,
    openApDetail: (WifiType) -> Unit,
    showPasswordSheet: (PasswordSheetState) -> Unit,
    pairBooster: () -> Unit,
    openNetworkDevices: () -> Unit,
    openNetworkDevice: (NetworkDeviceModel) -> Unit,
    openArWifi: () -> Unit,
    openAdvanced: () -> Unit,
    openAboutSmartBox: () -> Unit,
    openCampaignUrl: (String) -> Unit,
    closeCampaign: (CampaignModel) -> Unit,
) {
    SpannedLazyGrid(modifier = Modifier.fillMaxSize()) {
        // The campaign row is added only when at least one campaign exists, so an empty list
        // leaves no gap above the title.
        if (viewState.campaigns.isNotEmpty()) {
            item { CampaignRow(viewState.campaigns, openCampaignUrl, closeCampaign) }
        }

        item {
            NetworkTitle(viewState.internetOnline)
        }

        with(viewState) {
            val smartWifi = smartWifiState
            // firstOrNull takes the first access point of each type; if accessPoints holds two of
            // the same type, the later one is ignored.
            val wifi24 = accessPoints.firstOrNull { it.type == NetworkType.Wifi24 }
            val wifi5 = accessPoints.firstOrNull { it.type == NetworkType.Wifi5 }
            // The home Wi-Fi card needs both Wifi24 and Wifi5; if either is absent, the whole card
            // is skipped.
            if (wifi24 != null && wifi5 != null) {
                item {
                    // The detail callback is remembered per openApDetail, the password callback is
                    // built anew on each run.
                    val openDetail = remember(openApDetail) { NetworkGridHomeWifiOpenDetail(openApDetail) }
                    // The password callback captures smartWifi and both access points as they were
                    // at this recomposition.
                    HomeWifi(wifi24, wifi5, smartWifi, openDetail, NetworkGridHomeWifiShowPassword(smartWifi, showPasswordSheet, wifi24, wifi5))
                }
            }

            val wifi24Guest = accessPoints.firstOrNull { it.type == NetworkType.Wifi24Guest }
            val wifi5Guest = accessPoints.firstOrNull { it.type == NetworkType.Wifi5Guest }
            // The guest card follows the same rule and appears only when both guest types are
            // present.
            if (wifi24Guest != null && wifi5Guest != null) {
                item {
                    val openDetail = remember(openApDetail) { NetworkGridGuestWifiOpenDetail(openApDetail) }
                    // Unlike the home card, the guest password callback gets no smartWifi value.
                    GuestWifi(wifi24Guest, wifi5Guest, openDetail, NetworkGridGuestWifiShowPassword(showPasswordSheet, wifi24Guest, wifi5Guest))
                }
            }

            item { Spacer(Modifier.height(16.dp)) }
            item { NetworkDevicesButton(viewState.activeDevicesCount, viewState.lowSignalDevicesCount, openNetworkDevices) }

            // Adds one SmartBooster item per booster, in list order; with no boosters, the add
            // button appears instead, so exactly one of the two branches renders.
            if (boosters.isNotEmpty()) {
                boosters.forEach { booster ->
                    item { SmartBooster(booster, openNetworkDevice) }
                }
            } else {
                item {
                    RoundedButton(
                        stringResource(R.string.network_add_booster), R.drawable.ic_booster,
                        clickWithAnalytics("NetworkAddSmartBooster", onClick = pairBooster), endIconId = R.drawable.ic_plus
                    )
                }
            }

            item {
                RoundedButton(
                    stringResource(R.string.network_advanced_settings), R.drawable.ic_settings,
                    clickWithAnalytics("AdvancedNetwork", onClick = openAdvanced)
                )
            }

            // The AR measurement button is added only when the state reports arAvailable.
            if (arAvailable) {
                item {
                    RoundedButton(
                        stringResource(R.string.network_measure_wifi), R.drawable.ic_speedtest,
                        clickWithAnalytics("MeasureWifiAR", onClick = openArWifi)
                    )
                }
            }

            item {
                RoundedButton(stringResource(R.string.network_how_to_use_smart_box), R.drawable.ic_bulb, openAboutSmartBox)
            }

            item { Spacer(Modifier.height(16.dp)) }
        }
    }
}

/**
 * Connects NetworkViewModel to the UI. It reads the state, collects events and maps every callback
 * to navigation, a view-model call or the router.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NetworkScreen(navController: NavController) {
    ScreenTracker("Internet")
    val viewModel: NetworkViewModel = getViewModel()

    // With skipHalfExpanded, the sheet moves straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    val router = get<FeatureRouter>()
    val webViewHelper = get<WebViewHelper>()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val viewEvent = viewModel.viewEvent
    // Keyed on the viewEvent object, so collection restarts only if the view model exposes a
    // different flow; the collector receives this composition's context, scope and sheet state.
    LaunchedEffect(viewEvent) {
        viewEvent.collect(
            NetworkEventCollector(
                context = context,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
            )
        )
    }
    // One snapshot is read per recomposition, and every child below receives this same instance.
    val viewState = viewModel.viewState.value
    // The refresh indicator takes its refreshing flag from viewState.isRefreshing.
    val refreshingState = rememberSwipeRefreshState(viewState.isRefreshing)

    val clipboardManager = LocalClipboardManager.current

    // The sheet content is rebuilt from passwordSheetState; the close action gets the coroutine
    // scope because hiding the sheet state is a suspending call.
    ModalSheetLayout(
        sheetContent = {
            AccessPointPwSheet(
                state = viewState.passwordSheetState,
                copyPassword = CopyToClipboardAction(clipboardManager, context),
                share = ShareTextAction(router, context),
                close = HideSheetAction(coroutineScope, sheetState),
            )
        },
        sheetState = sheetState,
    ) {
        Column(Modifier.fillMaxSize()) {
            // Remembered with context as its key, so the same action object survives
            // recompositions until the context changes; router is not part of the key.
            val pairBooster = remember(context) { PairBoosterAction(router, context) }
            MainScreenToolbar(navController)
            SwipeRefresh(
                state = refreshingState,
                onRefresh = ReloadFromApiAction(viewModel),
                modifier = Modifier.weight(1f),
            ) {
                NetworkGrid(
                    viewState = viewState,
                    openApDetail = { wifiType -> navController.openApDetail(wifiType) },
                    showPasswordSheet = { state -> viewModel.openPasswordSheet(state) },
                    pairBooster = pairBooster,
                    openNetworkDevices = { navController.openNetworkDevices() },
                    openNetworkDevice = { device -> navController.openNetworkDeviceDetail(device) },
                    openArWifi = { router.openAr(context) },
                    openAdvanced = { navController.openNetworkAdvanced() },
                    openAboutSmartBox = webViewLauncher(webViewHelper.smartBoxHelpUrl),
                    openCampaignUrl = webViewLauncher(),
                    closeCampaign = { campaign -> viewModel.closeCampaign(campaign) },
                )
            }
        }
    }

    // Placed after the sheet layout, so the loading screen covers it whenever screenState is
    // LOADING.
    if (viewState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // Rendered on every pass; a null dialog shows nothing.
    NetworkDialogs(
        dialog = viewState.dialog,
        dismiss = { viewModel.dismissDialog() },
    )

    RatingOverlay(
        ratingOverlayState = viewState.ratingOverlayState,
        close = { viewModel.dismissRatingOverlay() },
        rate = { rating -> viewModel.rateApp(rating) },
        openStore = {
            viewModel.ratingDone()
            router.openPlayStore(context)
        },
        sendFeedback = {
            viewModel.ratingDone()
            router.openInstabug()
        },
    )
}

@Composable
fun NetworkDialogs(
    dialog: NetworkDialog?,
    dismiss: () -> Unit,
) {
    // Each known dialog gets its matching error dialog with the same dismiss callback; null and
    // any other value render nothing.
    when (dialog) {
        NetworkDialog.Unknown -> UnknownErrorDialog(dismiss)
        NetworkDialog.Connection -> ConnectionErrorDialog(dismiss)
        NetworkDialog.GatewayOffline -> GatewayOfflineErrorDialog(dismiss)
        null -> Unit
        else -> Unit
    }
}

/**
 * Shows the label, a status dot and the online text in one row, bottom-aligned so their baselines
 * and the dot's bottom edge share one line.
 */
@Composable
fun NetworkTitle(
    online: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Starts at 0 and grows as texts report their layout. Each increase recomposes the row and
        // re-pads both texts and the dot.
        var maxBaseline by remember { mutableStateOf(0f) }

        // Tracks the largest space below the last baseline so all items share the same bottom line
        fun updateMaxBaseline(textLayoutResult: TextLayoutResult) {
            // Example: a text 20px tall with its last baseline at 16 gives 4; another 24px tall
            // with its baseline at 18 gives 6; max keeps 6, and the value never shrinks while
            // remembered.
            maxBaseline = max(maxBaseline, textLayoutResult.size.height - textLayoutResult.lastBaseline)
        }

        // Converts pixels to dp with the current density; at density 2, the 6px above becomes 3dp.
        val baselinePadding = with(LocalDensity.current) { maxBaseline.toDp() }
        Text(
            text = stringResource(R.string.main_navigation_internet),
            modifier = Modifier.paddingFromBaseline(bottom = baselinePadding),
            onTextLayout = ::updateMaxBaseline,
            style = MaterialTheme.typography.body1,
        )

        val textColor: Color
        val text: String
        // One colour serves both the dot and the status text: Green when online, otherwise the
        // theme's error colour.
        if (online) {
            textColor = Green
            text = stringResource(R.string.network_status_online)
        } else {
            textColor = MaterialTheme.colors.error
            text = stringResource(R.string.network_status_offline)
        }

        Spacer(Modifier.width(16.dp))
        // paddingFromBaseline makes each text end baselinePadding below its baseline; giving the
        // dot the same bottom padding puts its bottom edge on that baseline.
        Box(Modifier.padding(bottom = baselinePadding)) {
            Surface(modifier = Modifier.size(12.dp), shape = CircleShape, color = textColor) {}
        }
        Spacer(Modifier.width(8.dp))

        Text(
            text = text,
            modifier = Modifier.paddingFromBaseline(bottom = baselinePadding),
            color = textColor,
            onTextLayout = ::updateMaxBaseline,
        )
    }
}

/**
 * Preview rendering both online and offline titles in the app theme; the Scaffold content ignores
 * its padding parameter, hence the lint suppression.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun NetworkTitlePreview() {
    SmartboxTheme {
        Scaffold {
            NetworkTitle(true)
            NetworkTitle(false)
        }
    }
}
