/*
 * Shows the gateway's general settings in a bottom-sheet layout driven by
 * GeneralSettingsViewModel. The screen reads viewState for rendering. View events go to
 * GeneralSettingsEventHandler, which gets the coroutine scope, context, NavController and sheet
 * state. Rows and buttons take small function objects that call the view model, the navigation or
 * the clipboard. The loading overlay and the dialogs are composed after the layout, so they are
 * drawn above it.
 */
package cz.o2.smartbox.menu.general.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConfirmationDialog
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.ModalSheetLayout
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RestartButton
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsDialog
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsSheet
import cz.o2.smartbox.menu.general.viewmodel.GeneralSettingsViewModel
import cz.o2.smartbox.menu.main.ui.MenuSection
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * Settings of the current gateway: name and icon, location, device identifiers and the restart
 * and factory reset actions, each of which asks for confirmation first.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GeneralSettingsScreen(navController: NavController) {
    ScreenTracker("GeneralSettings")
    val viewModel = getViewModel<GeneralSettingsViewModel>()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded leaves the sheet either hidden or fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // The action is built again on each recomposition from the current clipboard manager and
    // context.
    val copyToClipboard = CopyToClipboardAction(LocalClipboardManager.current, context)

    // Keyed on the viewEvent instance, so collection starts once and restarts only if the view
    // model exposes a different flow.
    LaunchedEffect(viewModel.viewEvent) {
        viewModel.viewEvent.collect(GeneralSettingsEventHandler(coroutineScope, context, navController, sheetState))
    }

    // Reading the state's value during composition subscribes the screen to it, so each new view
    // state recomposes the whole layout.
    val uiState = viewModel.viewState.value
    ModalSheetLayout(
        sheetContent = {
            Text(
                text = stringResource(R.string.general_button_close),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { coroutineScope.launch { closeSheet(sheetState) } }
                    .padding(20.dp),
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
            )
            Column(
                Modifier
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The sheet body follows uiState.sheet. With null only the close text is drawn.
                when (val sheet = uiState.sheet) {
                    GeneralSettingsSheet.AboutLocation -> AboutLocationSheet()
                    is GeneralSettingsSheet.NameAndIcon -> NameAndIconSheet(
                        sheet = sheet,
                        updateName = UpdateNameFunction(viewModel),
                        updateIcon = UpdateIconFunction(viewModel),
                        save = SaveNameAndIconFunction(viewModel),
                    )
                    null -> Unit
                }
            }
        },
        sheetState = sheetState,
    ) {
        Column(Modifier.fillMaxSize()) {
            ScreenTitle(stringResource(R.string.menu_general), onBackClick = PopBackStackFunction(navController))
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp)
            ) {
                MenuSection(title = stringResource(R.string.menu_general_section_box)) {
                    // The name row opens the sheet through the view model; the two location rows
                    // below pass a null value, so they show only their label.
                    GeneralSettingsRow(stringResource(R.string.menu_general_name_icon), uiState.name, OpenNameAndIconSheetFunction(viewModel))
                    StyledDivider()
                    GeneralSettingsRow(stringResource(R.string.menu_general_location), null, OpenMapSettingFunction(navController))
                    StyledDivider()
                    GeneralSettingsRow(stringResource(R.string.menu_general_location_about), null, OpenAboutLocationFunction(viewModel))
                }
                Spacer(Modifier.height(32.dp))
                MenuSection(title = stringResource(R.string.menu_general_section_device)) {
                    // The firmware row has no action and so is not clickable. orEmpty keeps the
                    // value non-null, so an unknown firmware still draws an empty value text.
                    GeneralSettingsRow(stringResource(R.string.menu_general_firmware), uiState.firmware.orEmpty(), null)
                    StyledDivider()
                    // The copy actions take the whole uiState, from which they read the value to
                    // copy.
                    GeneralSettingsRow(stringResource(R.string.menu_general_mac), uiState.mac.orEmpty(), CopyMacAction(copyToClipboard, uiState))
                    StyledDivider()
                    GeneralSettingsRow(stringResource(R.string.menu_general_serial_number), uiState.serialNumber.orEmpty(), CopySerialNumberAction(copyToClipboard, uiState))
                }
                Spacer(Modifier.height(32.dp))
                // Label of the restart button
                RestartButton(ShowRestartConfirmFunction(viewModel), Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.menu_general_reboot),
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Label of the factory reset button
                ResetButton(ShowResetConfirmFunction(viewModel), Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.menu_general_factory_reset),
                    )
                }
            }
        }
    }
    // The overlay covers the layout only while the state is LOADING; the dialogs below can still
    // show above it.
    if (uiState.screenState == ScreenState.LOADING) {
        LoadingScreen()
    }
    // Composed last, so a dialog sits above both the layout and the loading overlay.
    GeneralSettingsDialogs(uiState.dialog, viewModel)
}

/**
 * A label with its value at the end; rows without an action are not clickable.
 */
@Composable
private fun GeneralSettingsRow(label: String, value: String?, onClick: (() -> Unit)?) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the label take all remaining width, which pushes the value to the end of
        // the row.
        Text(label, Modifier.weight(1f), fontWeight = FontWeight.Bold)
        if (value != null) {
            Text(value, color = MaterialTheme.colors.primary)
        }
    }
}

/**
 * Error dialogs offer to run the failed action again; the confirmations start restart or reset.
 */
@Composable
internal fun GeneralSettingsDialogs(dialog: GeneralSettingsDialog?, viewModel: GeneralSettingsViewModel) {
    // Each error dialog carries the action that failed, and retry runs that same action again. On
    // the confirmations, yes calls reboot or factoryReset and no only dismisses the dialog.
    when (dialog) {
        is GeneralSettingsDialog.ConnectionError ->
            ConnectionErrorDialog(viewModel::dismissDialog) { viewModel.retry(dialog.action) }
        is GeneralSettingsDialog.GatewayOffline ->
            GatewayOfflineErrorDialog(viewModel::dismissDialog) { viewModel.retry(dialog.action) }
        is GeneralSettingsDialog.RequestError ->
            RequestErrorDialog(viewModel::dismissDialog) { viewModel.retry(dialog.action) }
        is GeneralSettingsDialog.UnknownError ->
            UnknownErrorDialog(viewModel::dismissDialog) { viewModel.retry(dialog.action) }
        GeneralSettingsDialog.RestartConfirm -> ConfirmationDialog(
            message = stringResource(R.string.menu_general_reboot_confirm),
            onYesClick = viewModel::reboot,
            onNoClick = viewModel::dismissDialog,
        )
        GeneralSettingsDialog.ResetConfirm -> ConfirmationDialog(
            message = stringResource(R.string.menu_general_factory_reset_confirm),
            onYesClick = viewModel::factoryReset,
            onNoClick = viewModel::dismissDialog,
        )
        null -> Unit
    }
}
