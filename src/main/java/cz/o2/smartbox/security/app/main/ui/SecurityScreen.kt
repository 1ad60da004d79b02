/*
 * Renders the app-security settings screen and connects it to SecurityViewModel. SecurityScreen
 * starts biometrics setup and turns one-shot view events into sheet, navigation and keyboard
 * actions. One view state feeds both the modal bottom sheet, which hosts the PIN steps, and
 * SecurityContent, which holds the biometrics switch, the change-PIN row and the deactivate
 * button. User actions go back to the view model as method references.
 */
package cz.o2.smartbox.security.app.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.PrimarySwitch
import cz.o2.smartbox.common.compose.ui.RestartButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.security.app.R
import cz.o2.smartbox.security.app.main.viewmodel.SecurityViewEvent
import cz.o2.smartbox.security.app.main.viewmodel.SecurityViewModel
import cz.o2.smartbox.security.app.main.viewmodel.SecurityViewState
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun SecurityScreen(
    navController: NavController
) {
    // The view model is resolved from the store owner remembered under this key, not from the
    // composable's default owner.
    val viewModel: SecurityViewModel = getViewModel(viewModelStoreOwner = rememberViewModelStoreOwner("AppSecurity"))

    // The sheet starts hidden, so it stays closed until an OpenSheet event arrives. With half
    // expansion skipped, show() opens it fully in one step.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // hide() suspends, so it is launched in the remembered scope. Both the sheet's close callback
    // and the CloseSheet event go through this.
    fun closeSheet() {
        coroutineScope.launch { sheetState.hide() }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // Keyed on the context, so biometrics setup runs again only when the context changes, not on
    // every recomposition.
    LaunchedEffect(context) {
        viewModel.initBiometrics(context)
    }
    // Collection lasts while the screen is composed and restarts if a different event stream is
    // supplied. Events are handled in arrival order, and any other event type is ignored.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect {
            when (it) {
                // show() runs in its own coroutine, so the collector does not wait for the sheet
                // animation before taking the next event.
                SecurityViewEvent.OpenSheet -> coroutineScope.launch { sheetState.show() }
                SecurityViewEvent.CloseSheet -> closeSheet()
                SecurityViewEvent.PopScreen -> navController.popBackStack()
                // If no keyboard controller is available, HideKeyboard does nothing.
                SecurityViewEvent.HideKeyboard -> keyboardController?.hide()
                else -> Unit
            }
        }
    }

    val uiState = viewModel.viewState.value
    // The sheet shows the step chosen by uiState.sheetState together with the current pin and
    // error. Typing goes to onPinChanged and confirming goes to confirmStep, while closing only
    // hides the sheet.
    ModalSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            SecuritySheets(
                uiState.sheetState,
                close = {
                    closeSheet()
                },
                pin = uiState.pin,
                pinError = uiState.error,
                changePin = viewModel::onPinChanged,
                confirm = viewModel::confirmStep
            )
        }) {
        Column {
            // The title's back action pops the back stack directly, without going through the view
            // model.
            ScreenTitle(title = stringResource(R.string.menu_security), onBackClick = { navController.popBackStack() })
            SecurityContent(
                uiState,
                deactivate = viewModel::deactivate,
                changePin = viewModel::changePin,
                changeBiometricsEnabled = {
                    viewModel.changeBiometricsEnabled(it)
                }
            )
        }
    }
}

/**
 * The ColumnScope receiver is what allows the weight modifier used below.
 */
@Composable
fun ColumnScope.SecurityContent(
    uiState: SecurityViewState,
    deactivate: () -> Unit,
    changePin: () -> Unit,
    changeBiometricsEnabled: (Boolean) -> Unit
) {
    // weight(1f) gives this column the height left under the title. verticalScroll lets its
    // content scroll when it is taller than that space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .weight(1f)
            .padding(20.dp)
    ) {
        RoundedBox {
            Column {
                // When biometrics are unavailable, both the switch row and its divider are left
                // out, so the change-PIN row comes first.
                if (uiState.biometricsAvailable) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.menu_security_biometrics),
                            Modifier.weight(1f),
                            fontWeight = FontWeight.Bold
                        )
                        // The switch shows biometricsEnabled from the state and passes each
                        // toggled value to the view model.
                        PrimarySwitch(
                            uiState.biometricsEnabled,
                            changeBiometricsEnabled
                        )
                    }
                    StyledDivider()
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = changePin)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(R.string.menu_security_change_pin_button),
                        Modifier.weight(1f),
                        fontWeight = FontWeight.Bold
                    )
                    PrimaryIcon(painterResource(R.drawable.ic_arrow_right), Modifier.size(24.dp))
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        // Pressing the button calls the view model's deactivate.
        RestartButton(deactivate, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.menu_security_deactivate_button))
        }
    }
}
