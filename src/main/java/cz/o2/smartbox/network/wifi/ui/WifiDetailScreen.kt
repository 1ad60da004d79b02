/*
 * Renders the detail screen for one Wi-Fi access point and sends every user edit to
 * WifiDetailViewModel. WifiDetailScreen turns the route argument into a WifiType and gets the view
 * model through Koin with that type as a parameter. It then reads the view state and passes it,
 * with view-model callbacks, down through WifiDetailContent into WifiSetupContent. Those
 * composables keep no state of their own: each keystroke, switch toggle or dropdown choice calls
 * back into the view model, and its new state is what the form shows next. Back presses and the
 * unsaved-changes dialog follow one rule: the screen closes at once only when the state reports
 * noChanges, otherwise the view model is asked to check first.
 */
package cz.o2.smartbox.network.wifi.ui

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenState
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Steel
import cz.o2.smartbox.common.compose.ui.Dropdown
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.PrimarySwitch
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.AccessPointModel
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.NetworkType
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.WifiFrequency
import cz.o2.smartbox.network.entity.WifiType
import cz.o2.smartbox.network.main.ui.accessPointQrBitmap
import cz.o2.smartbox.network.ui.AccessPointSwitch
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailDialog
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewEvent
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewModel
import cz.o2.smartbox.network.wifi.viewmodel.WifiDetailViewState
import cz.o2.smartbox.network.wifi.viewmodel.updateWithAp
import cz.o2.smartbox.network.ui.accessPoint
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.ui.graphics.ColorFilter
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun WifiDetailScreen(navController: NavController, wifiType: String?) {
    ScreenTracker("Wifi")
    // The route argument must exactly match the name of a WifiType constant. valueOf is
    // case-sensitive and throws IllegalArgumentException on any other text, and the catch turns
    // that into null. A missing argument also ends up as null.
    val wifiTypeEnum =
        wifiType?.let { name ->
            try {
                WifiType.valueOf(name)
            } catch (e: Exception) {
                null
            }
        }

    // Without a valid type there is nothing to show, so the screen pops the back stack and never
    // creates the view model.
    if (wifiTypeEnum == null) {
        navController.popBackStack()
    } else {
        // The parsed type goes to the view model's Koin definition through parametersOf, so the
        // view model is created knowing which Wi-Fi type it edits.
        val viewModel: WifiDetailViewModel = getViewModel { parametersOf(wifiTypeEnum) }
        val context = LocalContext.current
        // The effect is keyed on the event flow, so collection starts once and restarts only if a
        // different flow object is exposed. Each event is handed to a WifiDetailEventCollector
        // built around the nav controller.
        LaunchedEffect(viewModel.viewEvent) {
            viewModel.viewEvent.collect(WifiDetailEventCollector(navController))
        }

        val featureRouter: FeatureRouter = get()
        val clipboardManager = LocalClipboardManager.current
        // One snapshot of the state feeds the whole tree below, including the back lambda created
        // next, which therefore sees the noChanges value of this composition.
        val uiState = viewModel.viewState.value
        // With pending edits the view model decides what happens instead of the screen closing;
        // with none the screen pops at once. The system back button and the title's back arrow
        // share this lambda, so both behave the same.
        val backClick: () -> Unit = {
            if (!uiState.noChanges) {
                viewModel.checkUnsavedChanges()
            } else {
                navController.popBackStack()
            }
        }
        BackHandler(onBack = backClick)
        Column {
            // Until an access point is loaded, the title is chosen as if the type were
            // NetworkType.Wifi24.
            val accessPointType = uiState.currentAccessPoint?.type ?: NetworkType.Wifi24

            ScreenTitle(
                title =
                    stringResource(
                        getScreenTitleId(accessPointType, uiState.smartWifi),
                    ),
                onBackClick = backClick,
            )
            // Every edit callback only forwards to the view model; the content composables just
            // render whatever state comes back.
            WifiDetailContent(
                uiState = uiState,
                updateSsid = { viewModel.updateSsid(it) },
                updatePassword = { viewModel.updatePassword(it) },
                updateSecurity = { viewModel.updateSecurity(it) },
                updateEnabled = { viewModel.updateEnabled(it) },
                updateBroadcast = { viewModel.updateBroadcast(it) },
                update = { viewModel.updateAccessPoint() },
                changeFrequency = {
                    viewModel.checkFrequencyChange(it)
                },
                copyPassword = {
                    clipboardManager.setText(AnnotatedString(it))
                    Toast.makeText(context, R.string.general_info_copied, Toast.LENGTH_SHORT).show()
                },
                share = {
                    featureRouter.shareText(context, it)
                },
            )
        }

        // The content stays composed while loading; the loading screen is added after it rather
        // than replacing it.
        if (uiState.screenState == ScreenState.LOADING) {
            LoadingScreen()
        }

        // Which dialog appears depends only on uiState.dialog. Dismissing through close always
        // goes to dismissDialog, and saving passes the dialog's frequency to updateAccessPoint.
        WifiDetailDialogs(
            dialog = uiState.dialog,
            close = { viewModel.dismissDialog() },
            saveChanges = { viewModel.updateAccessPoint(it) },
            dismissChanges = {
                if (it != null) {
                    viewModel.dismissChanges(it)
                } else {
                    viewModel.dismissDialog()
                    navController.popBackStack()
                }
            },
        )
    }
}

/**
 * Lays out the frequency switch and the setup form for the selected access point in one padded
 * column that scrolls vertically. While currentAccessPoint is null the form is skipped, so only
 * the switch, or nothing at all, is shown until data arrives.
 */
@Composable
fun WifiDetailContent(
    uiState: WifiDetailViewState,
    updateSsid: (String) -> Unit,
    updatePassword: (String) -> Unit,
    updateSecurity: (String) -> Unit,
    updateEnabled: (Boolean) -> Unit,
    updateBroadcast: (Boolean) -> Unit,
    update: () -> Unit,
    changeFrequency: (WifiFrequency) -> Unit,
    copyPassword: (String) -> Unit,
    share: (String) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
    ) {
        // The frequency switch is hidden when smartWifi is set. A missing access point counts as
        // disabled for the switch.
        if (!uiState.smartWifi) {
            AccessPointSwitch(
                uiState.accessPoint24?.enabled ?: false,
                uiState.accessPoint5?.enabled ?: false,
                uiState.wifiFrequency,
                changeFrequency,
            )
        }
        val accessPoint = uiState.currentAccessPoint
        if (accessPoint != null) {
            WifiSetupContent(
                accessPointModel = accessPoint,
                gatewayModelType = uiState.gatewayModelType,
                ssidError = uiState.ssidError,
                passwordError = uiState.passwordError,
                noChanges = uiState.noChanges,
                ssid = uiState.ssid,
                password = uiState.password,
                security = uiState.security,
                enabled = uiState.enabled,
                broadcastDisabled = uiState.broadcastDisabled,
                updateSsid = updateSsid,
                updatePassword = updatePassword,
                updateSecurity = updateSecurity,
                updateEnabled = updateEnabled,
                updateBroadcast = updateBroadcast,
                update = update,
                copyPassword = copyPassword,
                share = share,
            )
        }
    }
}

/**
 * Maps the network type to the title string resource. The smart header replaces the plain header
 * only for the two main types; the guest types ignore the flag. For example, (Wifi5, false) gives
 * network_wifi_5_header, (Wifi5, true) gives network_wifi_smart_header, and (Wifi5Guest, true)
 * still gives network_wifi_guest_5_header. Every other type falls into the else branch and gets
 * the smart header.
 */
fun getScreenTitleId(networkType: NetworkType, hasSmartWifi: Boolean): Int =
    when (networkType) {
        NetworkType.Wifi24 -> {
            if (hasSmartWifi) {
                R.string.network_wifi_smart_header
            } else {
                R.string.network_wifi_24_header
            }
        }
        NetworkType.Wifi5 -> {
            if (hasSmartWifi) {
                R.string.network_wifi_smart_header
            } else {
                R.string.network_wifi_5_header
            }
        }
        NetworkType.Wifi24Guest -> R.string.network_wifi_guest_24_header
        NetworkType.Wifi5Guest -> R.string.network_wifi_guest_5_header
        else -> R.string.network_wifi_smart_header
    }

/**
 * Shows at most one dialog for the current value. The three error dialogs are matched by equality
 * and offer only close. UnsavedChanges is matched by type because it is a class carrying data, and
 * its buttons hand that dialog instance to the save and discard actions. Any other value, null
 * included, shows nothing.
 */
@Composable
fun WifiDetailDialogs(
    dialog: WifiDetailDialog?,
    close: () -> Unit,
    saveChanges: (WifiFrequency?) -> Unit,
    dismissChanges: (WifiFrequency?) -> Unit,
) {
    when {
        dialog == WifiDetailDialog.ConnectionError -> ConnectionErrorDialog(close)
        dialog == WifiDetailDialog.GatewayOfflineError -> GatewayOfflineErrorDialog(close)
        dialog == WifiDetailDialog.UnknownError -> UnknownErrorDialog(close)
        // Tapping outside only closes the dialog; the edits and the screen stay as they are.
        dialog is WifiDetailDialog.UnsavedChanges ->
            AlertDialog(
                onDismissRequest = close,
                confirmButton = {
                    PrimaryButton(onClick = WifiDetailSaveChangesAction(saveChanges, dialog)) {
                        Text(text = stringResource(R.string.general_button_save))
                    }
                },
                dismissButton = {
                    SecondaryButton(onClick = WifiDetailDismissChangesAction(dismissChanges, dialog)) {
                        Text(text = stringResource(R.string.general_button_discard))
                    }
                },
                text = { Text(text = stringResource(R.string.network_wifi_unsaved_changes)) },
            )
        else -> Unit
    }
}

/**
 * Renders the QR card, share button, editable settings and save button for one access point. The
 * QR image, the copyable password and the share text come from accessPointModel. The text fields,
 * switches and dropdown show the separate ssid, password, security, enabled and broadcastDisabled
 * arguments, so the two can differ while edits are pending. It extends ColumnScope so the card and
 * QR image can use align to centre horizontally.
 */
@Composable
fun ColumnScope.WifiSetupContent(
    accessPointModel: AccessPointModel,
    gatewayModelType: GatewayModelType,
    noChanges: Boolean,
    ssidError: Int,
    passwordError: Int,
    ssid: String,
    password: String,
    security: String,
    enabled: Boolean,
    broadcastDisabled: Boolean,
    updateSsid: (String) -> Unit,
    updatePassword: (String) -> Unit,
    updateSecurity: (String) -> Unit,
    updateEnabled: (Boolean) -> Unit,
    updateBroadcast: (Boolean) -> Unit,
    update: () -> Unit,
    copyPassword: (String) -> Unit,
    share: (String) -> Unit,
) {
    Spacer(Modifier.height(24.dp))
    Card(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color.White,
        border = BorderStroke(1.dp, LocalExtraColors.current.borderColor),
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                bitmap = accessPointQrBitmap(accessPointModel),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(120.dp)
                        .align(Alignment.CenterHorizontally),
            )
            // The copy row appears only when the model holds a clear-text password. The click is
            // wrapped by clickWithAnalytics under the name CopyPassword before copying.
            val clearText = accessPointModel.password?.clearText
            if (clearText != null) {
                Row(
                    modifier =
                        Modifier
                            .clickable(onClick = clickWithAnalytics("CopyPassword") { copyPassword(clearText) })
                            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = clearText,
                        color = Steel,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.width(8.dp))
                    PrimaryIcon(painterResource(R.drawable.ic_copy))
                }
            }
        }
    }
    Spacer(Modifier.height(24.dp))
    // Built from the model, not from the edited fields. When the model has no clear-text password,
    // an empty string is put in its place in the share text.
    val shareString =
        stringResource(
            R.string.network_password_share_text,
            accessPointModel.ssid,
            accessPointModel.password?.clearText ?: "",
        )
    PrimaryButton(
        onClick = { share(shareString) },
        modifier = Modifier.fillMaxWidth(),
        analyticsName = "ShareWifi",
    ) {
        // The label sits at the start edge and the share icon at the end edge.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(text = stringResource(R.string.network_password_share_button), modifier = Modifier.align(Alignment.CenterStart))
            Image(
                imageVector = Icons.Default.Share,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterEnd),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary),
            )
        }
    }
    Spacer(Modifier.height(32.dp))
    // The rows inside the box, top to bottom, are: the enabled switch, the SSID, the password
    // (left out when security is None), the security type and the SSID broadcast switch, with
    // dividers between them.
    RoundedBox {
        Column {
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.network_wifi_settings_broadcast),
                    modifier = Modifier.weight(1f),
                )
                PrimarySwitch(enabled, updateEnabled)
            }
            StyledDivider()
            Column {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = stringResource(R.string.network_wifi_ssid))
                    // A non-zero ssidError is a string resource id. It turns the SSID text and
                    // cursor to the error colour, and its message is shown in the warning row
                    // under the box; zero means no error.
                    val ssidColor =
                        if (ssidError != 0) {
                            MaterialTheme.colors.error
                        } else {
                            MaterialTheme.colors.onSurface
                        }
                    // The SSID is right-aligned next to its label, and the keyboard's Next action
                    // moves on to the following field.
                    BasicTextField(
                        value = ssid,
                        onValueChange = updateSsid,
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(color = ssidColor, textAlign = TextAlign.End),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        cursorBrush = SolidColor(ssidColor),
                    )
                }
            }
            // An open network has no password to edit
            if (security != "None") {
                StyledDivider()
                Column {
                    Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = stringResource(R.string.network_wifi_password))
                        // A non-zero passwordError colours the password text and cursor the same
                        // way the SSID error does.
                        val passwordColor =
                            if (passwordError != 0) {
                                MaterialTheme.colors.error
                            } else {
                                MaterialTheme.colors.onSurface
                            }
                        // The Done action ends editing. No visual transformation is set, so the
                        // password is shown as typed.
                        BasicTextField(
                            value = password,
                            onValueChange = updatePassword,
                            modifier = Modifier.weight(1f),
                            textStyle = TextStyle(color = passwordColor, textAlign = TextAlign.End),
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                            cursorBrush = SolidColor(passwordColor),
                        )
                    }
                }
            }
            StyledDivider()
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.network_wifi_security_type),
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(16.dp),
                )
                // The options offered depend on the gateway model, and the current security string
                // is shown as the selection.
                SecurityDropdown(gatewayModelType, security, updateSecurity, Modifier)
            }
            StyledDivider()
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.network_wifi_ssid_broadcast),
                    modifier = Modifier.weight(1f),
                )
                // broadcastDisabled drives this switch directly, and the toggled value is passed
                // to updateBroadcast unchanged.
                PrimarySwitch(broadcastDisabled, updateBroadcast)
            }
        }
    }
    Spacer(Modifier.height(16.dp))
    // The warning row appears only when at least one error id is non-zero. Each non-zero id is
    // resolved to its message, SSID first. A weight with fill = false lets the text column shrink
    // to fit beside the icon without being stretched.
    if (ssidError != 0 || passwordError != 0) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(Modifier.width(4.dp))
            Column(modifier = Modifier.weight(1f, fill = false)) {
                if (ssidError != 0) {
                    Text(
                        text = stringResource(ssidError),
                        color = MaterialTheme.colors.error,
                        fontSize = 11.sp,
                    )
                }
                if (passwordError != 0) {
                    Text(
                        text = stringResource(passwordError),
                        color = MaterialTheme.colors.error,
                        fontSize = 11.sp,
                    )
                }
            }
        }
        Spacer(Modifier.height(16.dp))
    }
    // The button is enabled exactly when noChanges is false, so it can't be pressed before
    // anything has been edited.
    PrimaryButton(
        onClick = update,
        modifier = Modifier.fillMaxWidth(),
        enabled = !noChanges,
        analyticsName = "Save",
    ) {
        Text(text = stringResource(R.string.general_button_save))
    }
}

/**
 * Offers security modes as plain strings that serve as both the shown labels and the values passed
 * to onSelected. SMARTBOX_V2 gets six options, with the two WPA3 modes first; every other gateway
 * model gets only the last four of them. The input status is always IDLE, so the dropdown never
 * shows an error state.
 */
@Composable
fun SecurityDropdown(
    gatewayModelType: GatewayModelType,
    selectedSecurity: String,
    onSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val items =
        if (gatewayModelType == GatewayModelType.SMARTBOX_V2) {
            listOf(
                "WPA3-Personal",
                "WPA2-WPA3-Personal",
                "WPA2-Personal",
                "WPA-WPA2-Personal",
                "WEP-128",
                "None",
            )
        } else {
            listOf(
                "WPA2-Personal",
                "WPA-WPA2-Personal",
                "WEP-128",
                "None",
            )
        }

    // The identity lambda uses each string as its own label.
    Dropdown(
        selectedSecurity,
        onSelected,
        items,
        { it },
        InputStatus.IDLE,
        modifier,
    )
}

/**
 * Design-time preview of WifiDetailContent with sample data. The Scaffold's content padding is not
 * used, which the suppression covers.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun DetailPreview() {
    SmartboxTheme {
        Scaffold(
            content = {
                // Both access points come from the same sample factory, and the first one is also
                // the selected access point; every callback is an empty lambda.
                val model24 = accessPoint()
                val model5 = accessPoint()
                WifiDetailContent(
                    WifiDetailViewState(
                        accessPoint24 = model24,
                        accessPoint5 = model5,
                        currentAccessPoint = model24,
                    ).updateWithAp(model24),
                    {}, {}, {}, {}, {}, {}, {}, {}, {},
                )
            },
        )
    }
}
