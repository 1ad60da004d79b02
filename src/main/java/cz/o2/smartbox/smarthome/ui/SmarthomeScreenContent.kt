/*
 * Draws the smart-home screen by handing IotGrid the current view state and one callback per user
 * action. Device commands go straight to view model methods, detail and rules screens open through
 * the nav controller, and the camera player opens through the feature router with the held
 * context. The alarm-sensor sheet is shown on the supplied coroutine scope.
 */
package cz.o2.smartbox.smarthome.ui

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import cz.o2.smartbox.camera.domain.openCameraDetail
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.iot.domain.openIotDetail
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewModel
import cz.o2.smartbox.smarthome.viewmodel.SmarthomeViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opt-in is required because ModalBottomSheetState is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class SmarthomeScreenContent(
    private val viewModel: SmarthomeViewModel,
    private val navController: NavController,
    private val uiState: SmarthomeViewState,
    private val featureRouter: FeatureRouter,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    /**
     * The operator lets a held instance be called like a composable function, so content() renders
     * the grid.
     */
    @Composable
    operator fun invoke() {
        IotGrid(
            openDetail = { navController.openIotDetail(it) },
            switchOnOff = viewModel::switchOnOff,
            changeLevel = viewModel::changeLevel,
            changeLockState = viewModel::changeLockState,
            changeAlarmState = viewModel::changeGatewayState,
            openCamera = { cameraId -> navController.openCameraDetail(cameraId) },
            openCameraPlayer = { cameraId ->
                featureRouter.openCameraPlayer(context, cameraId)
            },
            openPlans = { navController.navigate("smarthome/rules") },
            // Sheet state is changed from a coroutine because its transitions suspend
            openAlarmSensors = { coroutineScope.launch { sheetState.show() } },
            openMissingService = viewModel::openMissingServiceDialog,
            iotViewState = uiState,
        )
    }

}
