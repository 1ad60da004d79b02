/*
 * Shows an introduction page for one device type before it is paired, with an image, title,
 * description, a button that opens the device's e-shop page and a button that starts pairing.
 * DeviceToPairIntroScreen gets its view model, shows a loading screen until the view state holds a
 * device, and then passes that device to DeviceToPairIntroContent. An ErrorPopState view event
 * triggers the system back action, and so does the title's back button. The content must be placed
 * inside a Column, because it uses weight.
 */
package cz.o2.smartbox.pair.device.intro.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.common.extensions.OnlineImage
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.db.model.DeviceToPairType
import cz.o2.smartbox.core.db.model.DeviceTypeModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.pair.device.R
import cz.o2.smartbox.pair.device.domain.openPairDevice
import cz.o2.smartbox.pair.device.intro.viewmodel.DeviceToPairIntroViewEvent
import cz.o2.smartbox.pair.device.intro.viewmodel.DeviceToPairIntroViewModel
import cz.o2.smartbox.pair.device.intro.viewmodel.DeviceToPairIntroViewState

import org.koin.androidx.compose.getViewModel

/**
 * This is a ColumnScope extension so that weight(1f) can claim the height left below the screen
 * title. The inner column scrolls, so a long description stays reachable on short screens.
 */
@Composable
fun ColumnScope.DeviceToPairIntroContent(
    deviceToPair: DeviceTypeModel,
    onEshopClick: (String) -> Unit,
    onPairClick: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(scrollState)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        // The image box is fixed at 250 dp high, and ContentScale.Fit scales the picture to fit
        // inside that box without cropping it.
        OnlineImage(deviceToPair.introImageUrl, Modifier.height(250.dp), ContentScale.Fit)
        Spacer(Modifier.height(24.dp))
        Text(
            text = deviceToPair.introTitle,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = deviceToPair.introDescription,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(48.dp))
        // The device's eshopUrl is passed to onEshopClick. In DeviceToPairIntroScreen, that
        // callback is the launcher returned by webViewLauncher.
        SecondaryButton({ onEshopClick(deviceToPair.eshopUrl) }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.device_pair_intro_find_out_more))
        }
        Spacer(Modifier.height(12.dp))
        // The primary button only forwards the click. What pairing means is decided by the
        // caller's onPairClick.
        PrimaryButton(onPairClick, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.device_pair_intro_pair_now))
        }
    }
}

@Composable
fun DeviceToPairIntroScreen(navController: NavController) {
    // The view model is bound to the store owner remembered under the key "PairDeviceIntro", not
    // to the default owner.
    val viewModel = getViewModel<DeviceToPairIntroViewModel>(viewModelStoreOwner = rememberViewModelStoreOwner("PairDeviceIntro"))
    // This is null when the composition has no dispatcher owner. In that case, both the error
    // event and the title's back button do nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The effect is keyed on the event flow, so collection restarts only if a different flow
    // object is exposed. Every event other than ErrorPopState is ignored.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect { event ->
            if (event == DeviceToPairIntroViewEvent.ErrorPopState) {
                backDispatcher?.onBackPressed()
            }
        }
    }

    Column {
        ScreenTitle(
            stringResource(R.string.device_pair_title),
            onBackClick = { backDispatcher?.onBackPressed() }
        )
        // A null deviceToPair means no device has been provided yet, so LoadingScreen takes its
        // place under the title.
        val uiState: DeviceToPairIntroViewState = viewModel.viewState.value
        if (uiState.deviceToPair != null) {
            // Pairing navigates with only the device's deviceType. The rest of the loaded model is
            // not handed to the next screen.
            DeviceToPairIntroContent(
                uiState.deviceToPair,
                webViewLauncher(),
                { navController.openPairDevice(uiState.deviceToPair.deviceType) }
            )
        } else {
            LoadingScreen()
        }
    }
}

// Builds a model with fixed sample texts for the given pairing type.
fun deviceToPair(deviceToPairType: DeviceToPairType, name: String): DeviceTypeModel =
    DeviceTypeModel(
        "id",
        deviceToPairType,
        emptyList(),
        name,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        "1. Pro instalaci zvolte m\u00edsto v rohu m\u00edstnosti s dobrou viditelnost\u00ed na okna, dve\u0159e nebo jin\u00e9 vstupn\u00ed body\n\n2. Pou\u017eijte vruty nebo oboustrannou lepic\u00ed p\u00e1sku k p\u0159ipevn\u011bn\u00ed dr\u017e\u00e1ku senzoru ke zdi\n\n3. Senzor zasu\u0148te do dr\u017e\u00e1ku",
        null,
        "Senzor neumis\u0165ujte p\u0159\u00edmo proti okn\u016fm, za nimi\u017e se nach\u00e1z\u00ed nap\u0159. ru\u0161n\u00e1 ulice nebo vzrostl\u00e1 vegetace. Proj\u00ed\u017ed\u011bj\u00edc\u00ed auta nebo stromy pohybuj\u00edc\u00ed se ve v\u011btru mohou spustit fale\u0161n\u00fd poplach.",
        "null",
        "",
        TransducerType.THERMOSTAT
    )
