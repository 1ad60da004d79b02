/*
 * Shows a picker of device types to pair, driven by a view model and a feature router taken from
 * the dependency container. The screen collects the view model's one-off events to navigate to the
 * device intro, and draws from the view model's current state: a title with back, then either a
 * grid of device tiles or a general error screen with retry and contact actions. A loading overlay
 * is added on top while the state reports loading. Tapping a tile calls the view model, which
 * answers with the navigation event.
 */
package cz.o2.smartbox.pair.device.picker.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.ui.GeneralErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SpannedGrid
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.domain.openDeviceIntro
import cz.o2.smartbox.pair.device.picker.viewmodel.DeviceToPairPickerViewModel
import cz.o2.smartbox.pair.device.picker.viewmodel.DeviceTypePickerViewEvent

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
internal fun DeviceToPairPickerScreen(
    navController: NavController,
) {
    ScreenTracker("PairDevicePicker")
    val viewModel: DeviceToPairPickerViewModel = getViewModel()
    val router: FeatureRouter = get()

    // Keyed on the event flow, so collection starts once and only restarts if a different flow
    // instance is returned; it stops when the screen leaves composition.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            when (it) {
                DeviceTypePickerViewEvent.OpenDeviceIntro -> navController.openDeviceIntro()
            }
        }
    }
    val state = viewModel.viewState.value

    // The owner can be absent, in which case the back arrow does nothing.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column {
        ScreenTitle(
            title = stringResource(R.string.device_pair_select_title),
            onBackClick = { backPressedDispatcher?.onBackPressed() },
        )

        // An empty list shows the error screen, including while the first load is still running;
        // the loading overlay below then covers it, and retry calls load again.
        if (state.devicesToPair.isNotEmpty()) {
            DeviceTypePickerContent(state.devicesToPair, viewModel::openDeviceIntro)
        } else {
            GeneralErrorScreen(
                tryAgain = viewModel::load,
                contactUs = router::openInstabug,
            )
        }
    }

    // Emitted after the Column rather than instead of it, so the title and list or error stay
    // composed under the overlay.
    if (state.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
}

@Composable
fun ColumnScope.DeviceTypePickerContent(
    devicesToPair: List<DeviceTypeModel>,
    onDeviceClick: (DeviceTypeModel) -> Unit
) {

    // The weight makes the grid fill the Column's height left below the title, which is why this
    // is a ColumnScope extension.
    SpannedGrid(Modifier.weight(1f).fillMaxSize()) {
        item(
            content = { DeviceToPairAlarmView() }
        )

        // One item per device in list order; a tap passes that model to onDeviceClick, which the
        // screen wires to the view model's openDeviceIntro.
        devicesToPair.forEach { dev: DeviceTypeModel ->
            item(1) { DeviceToPair(dev, onDeviceClick) }
        }
    }


}

/**
 * The full-width heading item of the picker grid: the description above the device tiles.
 */
@Composable
fun DeviceToPairAlarmView() = ComposableSingletons.lambda1()
