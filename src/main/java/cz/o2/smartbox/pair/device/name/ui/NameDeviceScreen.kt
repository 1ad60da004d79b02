/*
 * Builds the pairing step where the user names a new device. NameDeviceScreen gets a
 * NameDeviceViewModel and draws a title, the naming form, a loading overlay and any error dialog
 * from the view model's current state. It finishes the hosting activity when a Success event
 * arrives. NameDeviceContent keeps the typed name in local state and passes it to the view model's
 * setName only when the continue button is pressed. imageId picks the device icon, and
 * NameDeviceDialogs maps the state's dialog value to one of three error dialogs or to nothing.
 */
package cz.o2.smartbox.pair.device.name.ui

import android.annotation.SuppressLint
import android.app.Activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ChangeNameState
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.NameEditRow
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.name.viewmodel.NameDeviceDialog
import cz.o2.smartbox.pair.device.name.viewmodel.NameDeviceViewEvent
import cz.o2.smartbox.pair.device.name.viewmodel.NameDeviceViewModel

import org.koin.androidx.compose.getViewModel

@Composable
fun NameDeviceScreen(
    navController: NavController
) {
    // The view model is scoped to the shared pairing store owner
    val viewModel: NameDeviceViewModel =
        getViewModel(viewModelStoreOwner = rememberViewModelStoreOwner("PairDeviceName"))
    val context = LocalContext.current
    // A safe cast yields null when the context is not an Activity, and then a Success event closes
    // nothing.
    val activity = context as? Activity

    // The effect is keyed on the event flow, so collection starts once and restarts only if the
    // view model exposes a different flow; collect suspends for as long as the effect lives.
    LaunchedEffect(key1 = viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            when (it) {
                NameDeviceViewEvent.Success -> activity?.finish()
            }
        }
    }

    // Reading the state's value during composition subscribes this function, so each new state
    // redraws the form, overlay and dialogs.
    val state = viewModel.viewState.value

    Column {
        ScreenTitle(
            title = stringResource(id = R.string.device_name_screen_title),
            onBackClick = { navController.popBackStack() }
        )

        // deviceToPair may be null; imageId then falls back to the unknown icon instead of
        // failing.
        NameDeviceContent(
            deviceTypeModel = state.deviceToPair,
            onContinue = { viewModel.setName(name = it) }
        )
    }

    // The overlay is emitted after the form and appears only while the state is LOADING.
    if (state.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }

    NameDeviceDialogs(
        dialog = state.dialog,
        dismiss = { viewModel.dismissDialog() }
    )
}

@Composable
fun ColumnScope.NameDeviceContent(
    deviceTypeModel: DeviceTypeModel?,
    onContinue: (String) -> Unit
) {
    // The name lives only in remembered local state, so it survives recomposition but goes back to
    // empty if this content leaves composition.
    var name by remember { mutableStateOf("") }

    // weight is available only inside a ColumnScope, which is why this function extends it; the
    // column takes the height left below the title and scrolls if its content is taller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f, fill = true)
            .verticalScroll(rememberScrollState())
            .padding(all = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryIcon(
            painterResource(id = deviceTypeModel.imageId()),
            Modifier.size(80.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(id = R.string.device_name_title),
            style = MaterialTheme.typography.h2
        )

        Spacer(modifier = Modifier.height(24.dp))

        RoundedBox {
            // The row is always given IDLE, so here it serves only as a plain text input.
            NameEditRow(
                name = name,
                changeNameState = ChangeNameState.IDLE,
                changeName = { name = it }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // isNotBlank disables the button for empty or whitespace-only text. For example, "  "
        // keeps it disabled, while " Hall " enables it and is sent with its spaces intact.
        PrimaryButton(
            onClick = { onContinue(name) },
            modifier = Modifier.fillMaxWidth(),
            enabled = name.isNotBlank()
        ) {
            Text(
                text = stringResource(id = R.string.button_continue)
            )
        }
    }
}

/**
 * Branches are tested top down, and deviceType is checked before transducerType. A BOOSTER
 * therefore gets the booster icon whatever its transducer is, and null or unmatched models get the
 * unknown icon.
 */
fun DeviceTypeModel?.imageId(): Int {
    return when {
        this == null -> R.drawable.ic_unknown_large
        this.deviceType == DeviceToPairType.BOOSTER -> R.drawable.ic_booster_large
        this.deviceType == DeviceToPairType.CAMERA -> R.drawable.ic_webcam_large
        this.transducerType == TransducerType.THERMOSTAT -> R.drawable.ic_heating_large
        this.transducerType == TransducerType.MOTION_SENSOR -> R.drawable.ic_motion_large
        this.transducerType == TransducerType.SWITCH -> R.drawable.ic_switch_large
        this.transducerType == TransducerType.DOOR_SENSOR -> R.drawable.ic_door_closed_large
        this.transducerType == TransducerType.SMOKE_SENSOR -> R.drawable.ic_smoke_large
        this.transducerType == TransducerType.FLOOD_SENSOR -> R.drawable.ic_flood_large
        this.transducerType == TransducerType.LOCK -> R.drawable.ic_lock_closed_large
        else -> R.drawable.ic_unknown_large
    }
}

@Composable
fun NameDeviceDialogs(dialog: NameDeviceDialog?, dismiss: () -> Unit) {
    // A null dialog shows nothing. Each dialog's dismiss goes back to the caller, which in
    // NameDeviceScreen clears the dialog through the view model.
    when (dialog) {
        NameDeviceDialog.Connection -> ConnectionErrorDialog(onDismiss = dismiss)
        NameDeviceDialog.GatewayOffline -> GatewayOfflineErrorDialog(onDismiss = dismiss)
        NameDeviceDialog.Unknown -> UnknownErrorDialog(onDismiss = dismiss)
        null -> Unit
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview
fun PlaceDevicePreview() {
    // The preview passes a null device, so it shows the unknown icon, and its continue callback
    // does nothing.
    SmartboxTheme { Scaffold { Column { NameDeviceContent(null) {} } } }
}
