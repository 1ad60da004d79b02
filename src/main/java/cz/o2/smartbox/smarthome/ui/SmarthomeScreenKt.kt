/*
 * Builds the smart home main screen in Compose: a modal alarm-sensor sheet wraps a toolbar and a
 * pull-to-refresh grid of gateway, plan, banner, camera and transducer items, with a loading
 * overlay and error dialogs. SmarthomeScreen reads the view model's state once per recomposition
 * and passes that snapshot and callbacks bound to the view model down to IotGrid, the sheet and
 * IotDialogs. One-off view events are collected in a separate coroutine that gets the same sheet
 * state and coroutine scope, so events and the sheet's own close action drive a single sheet.
 */
package cz.o2.smartbox.smarthome.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.MissingServiceDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.getSpanSize
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.SpannedLazyGrid
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeDialog
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum
import cz.o2.smartbox.state.ui.gatewayState
import cz.o2.smartbox.toolbar.MainScreenToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * Holds no state. It lays out items in a fixed order from the given snapshot: top spacer, gateway
 * section, plans, spacer, a fixed row, optional banner, cameras, transducers and bottom spacer.
 * Every callback is passed through unchanged to the child content.
 */
@Composable
fun IotGrid(
    iotViewState: SmarthomeViewState,
    openDetail: (String) -> Unit,
    switchOnOff: (String, String, Boolean) -> Unit,
    changeLevel: (String, String, Float) -> Unit,
    changeLockState: (String, String, LockState, LockState) -> Unit,
    changeAlarmState: (ChangeSecurityStateEnum) -> Unit,
    openCamera: (String) -> Unit,
    openCameraPlayer: (String) -> Unit,
    openPlans: () -> Unit,
    openAlarmSensors: () -> Unit,
    openMissingService: () -> Unit,
) {
    // Read on each recomposition and used as the grid's column count.
    val spanSize = getSpanSize()
    SpannedLazyGrid(
        modifier = Modifier
            .fillMaxSize(),
        nColumns = spanSize,
    ) {
        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 8.dp),
            )
        }

        // Called in the grid scope rather than inside an item, so it adds its own entries. When
        // gatewayModel is null, the whole gateway section is left out.
        iotViewState.gatewayModel?.let {
            gatewayState(
                gatewayModel = it,
                hasService = iotViewState.hasService,
                securitySensors = iotViewState.securitySensors,
                changeState = changeAlarmState,
                openSecuritySensors = openAlarmSensors,
                openMissingService = openMissingService,
            )
        }

        item(2) {
            IotGridPlansContent(iotViewState, openPlans)()
        }

        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 16.dp),
            )
        }

        item(2) {
            `ComposableSingletons$SmarthomeScreenKt`.lambda_3()
        }

        // With no banner, nothing is added, not even an empty slot.
        if (iotViewState.deviceBanner != null) {
            item {
                IotGridBannerContent(iotViewState)()
            }
        }

        // Adds one item per camera in list order. An empty list adds nothing.
        iotViewState.cameras.forEach {
            item(1) {
                IotGridCameraContent(it, openCamera, openCameraPlayer)()
            }
        }

        // Transducers always follow the cameras. Each item also gets the whole view state along
        // with its own entry.
        iotViewState.transducers.forEach {
            item(1) {
                IotGridTransducerContent(it, iotViewState, switchOnOff, openDetail, openMissingService, changeLockState, changeLevel)()
            }
        }

        item {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 16.dp),
            )
        }
    }
}

/**
 * Shows at most one dialog, picked from the current value. Every close path calls dismissDialog,
 * so a dialog only goes away once the caller clears the value it passes in.
 */
@Composable
fun IotDialogs(
    dialog: SmarthomeDialog?,
    dismissDialog: () -> Unit,
    openServices: () -> Unit,
) {
    when (dialog) {
        SmarthomeDialog.ConnectionError -> ConnectionErrorDialog(
            onDismiss = dismissDialog,
        )

        SmarthomeDialog.GatewayOfflineError -> GatewayOfflineErrorDialog(
            onDismiss = dismissDialog,
        )

        SmarthomeDialog.UnknownError -> UnknownErrorDialog(
            onDismiss = dismissDialog,
        )

        is SmarthomeDialog.MissingService -> MissingServiceDialog(
            serviceName = dialog.serviceName,
            openServices = openServices,
            close = dismissDialog,
        )
        // A null value means no dialog is shown. Any other dialog type also renders nothing here.
        null -> Unit
        else -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SmarthomeScreen(
    navController: NavController,
) {
    // The view model comes from a store owner remembered under the key "SmartHome", not from the
    // enclosing navigation entry.
    val viewModel: SmarthomeViewModel = getViewModel(
        viewModelStoreOwner = rememberViewModelStoreOwner(
            key = "SmartHome",
        ),
    )
    val featureRouter: FeatureRouter = get()
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val context: Context = LocalContext.current
    val eventFlow = viewModel.viewEvent

    // Collection runs in the effect's coroutine. It is cancelled when the screen leaves
    // composition and restarted only if viewEvent returns a different flow instance. The collector
    // gets the sheet state and scope so that events can show or hide the alarm sheet.
    LaunchedEffect(
        key1 = eventFlow,
        block = {
            val viewEventCollector = SmarthomeEventCollector(
                viewModel,
                context,
                coroutineScope,
                sheetState,
            )
            eventFlow.collect(viewEventCollector)
        },
    )

    // Reading value here ties this composable's redraws to the view model's state.
    val uiState: SmarthomeViewState = viewModel.viewState.value

    // The indicator follows uiState.isRefreshing. After a pull, it keeps spinning until the view
    // model sets that flag back to false.
    val refreshState: SwipeRefreshState = rememberSwipeRefreshState(
        isRefreshing = uiState.isRefreshing,
    )

    // The sheet's close lambda launches hide in the remembered scope because hide is a suspending
    // call that cannot run directly from a click callback.
    ModalSheetLayout(sheetState = sheetState, sheetContent = {
        AlarmSensorsSheet(
            uiState,
            BlacklistChangeReference(viewModel),
            SaveBlacklistReference(viewModel),
            webViewLauncher(
                url = "https://www.provider.example/smart-home",
            ),
            { coroutineScope.launch { sheetState.hide() } },
        )
    }) {
        Column {
            MainScreenToolbar(
                navController = navController,
            )

            // A weight of 1f gives the refreshable content all the height left below the toolbar.
            SwipeRefresh(
                state = refreshState,
                onRefresh = LoadFromApiAction(viewModel),
                modifier = Modifier
                    .weight(weight = 1f),
            ) {
                SmarthomeScreenContent(viewModel, navController, uiState, featureRouter, context, coroutineScope, sheetState)()
            }
        }
    }

    // The overlay is added only while the screen state is LOADING. The content beneath it stays
    // composed.
    if (uiState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    // The dialog is cleared before navigating, so it is not shown again when the user comes back
    // to this screen.
    IotDialogs(
        dialog = uiState.dialog,
        dismissDialog = viewModel::dismissDialog,
        openServices = {
            viewModel.dismissDialog()
            navController.navigate("menu/services")
        },
    )
}
