/*
 * Renders the LTE backup settings screen from a Koin-provided view model, picking an error screen,
 * one of three content variants chosen by the dongle type, a loading overlay and error dialogs.
 * LteBackupScreen reads the view state on each recomposition and passes user actions back as
 * view-model method references, while one-shot view events are collected into a PopScreenCollector
 * bound to the NavController. Only the old-dongle variant has editable fields: APN and PIN edits
 * go to updateApn and updatePin, and save runs from the button or the keyboard Done action.
 * LteIcon and the two banners are shared building blocks coloured from the app theme.
 */
package cz.o2.smartbox.network.lte.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.Error
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.ConnectionErrorScreen
import cz.o2.smartbox.common.compose.ui.ErrorRow
import cz.o2.smartbox.common.compose.ui.GatewayOfflineErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.compose.ui.UnknownErrorScreen
import cz.o2.smartbox.common.compose.util.rememberViewModelStoreOwner
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.LteBackupConfig
import cz.o2.smartbox.network.entity.LteDongleType
import cz.o2.smartbox.network.lte.viewmodel.LteBackupDialog
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewEvent
import cz.o2.smartbox.network.lte.viewmodel.LteBackupViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun LteBackupScreen(
    navController: NavController
) {
    // The view model is looked up in a store owner remembered under the key "LteBackup" instead of
    // the composition's default owner, so its lifetime follows that owner.
    val viewModel = getViewModel<LteBackupViewModel>(viewModelStoreOwner = rememberViewModelStoreOwner("LteBackup"))
    val router: FeatureRouter = get()
    val context = LocalContext.current
    val viewEvent = viewModel.viewEvent
    // Keyed on the event flow, so collection starts once and restarts only if the view model
    // exposes a different flow instance; it is cancelled when the screen leaves composition.
    LaunchedEffect(viewEvent) {
        viewEvent.collect(PopScreenCollector(navController))
    }
    // Reading value here subscribes this composable to the state, so each new state triggers
    // recomposition.
    val viewState = viewModel.viewState.value
    Column {
        ScreenTitle(title = stringResource(R.string.network_advanced_lte_backup), onBackClick = navController::popBackStack)
        // Only the three error states replace the content; every other state, LOADING included,
        // falls through to the dongle-type branch, so content is still drawn under the loading
        // overlay.
        when (viewState.screenState) {
            ScreenStateWithErrors.NO_CONNECTION ->
                ConnectionErrorScreen(tryAgain = viewModel::loadFromApi, openSettings = { router.openWifiSettings(context) })
            ScreenStateWithErrors.GATEWAY_OFFLINE ->
                GatewayOfflineErrorScreen(tryAgain = viewModel::loadFromApi)
            ScreenStateWithErrors.UNKNOWN_ERROR ->
                UnknownErrorScreen(tryAgain = viewModel::loadFromApi, contactUs = router::openInstabug)
            else -> {
                // OLD gets the editable APN/PIN form, NEW gets a read-only status with a link to
                // the dongle's web page, and NONE gets a retry prompt.
                when (viewState.lteBackupConfig.lteDongleType) {
                    LteDongleType.OLD -> {
                        OldLteBackupContent(
                            lteBackupConfig = viewState.lteBackupConfig,
                            wrongPin = viewState.wrongPin,
                            apn = viewState.apn,
                            pin = viewState.pin,
                            pinValid = viewState.pinValid,
                            updateApn = viewModel::updateApn,
                            updatePin = viewModel::updatePin,
                            save = viewModel::save
                        )
                    }
                    LteDongleType.NEW -> {
                        NewLteBackupContent(
                            lteBackupConfig = viewState.lteBackupConfig,
                            openWebui = webViewLauncher("http://192.168.0.1/index.html")
                        )
                    }
                    LteDongleType.NONE -> NoLteDongle(
                        tryAgain = viewModel::loadFromApi
                    )
                }
            }
        }
    }
    // Composed after the Column, so the loading screen is drawn on top of whatever content branch
    // was chosen.
    if (viewState.screenState == ScreenStateWithErrors.LOADING) {
        LoadingScreen()
    }
    // Dialogs are composed last so they sit above everything; a null dialog draws nothing.
    LteBackupDialogs(viewState.dialog, viewModel::dismissDialog)
}

/**
 * The ColumnScope receiver allows weight(1f), so this column takes the height left under the
 * title, and the scroll lets the content overflow on small screens.
 */
@Composable
fun ColumnScope.NewLteBackupContent(
    lteBackupConfig: LteBackupConfig,
    openWebui: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        LteIcon(connected = lteBackupConfig.connected)
        Spacer(modifier = Modifier.height(24.dp))
        // Text colour matches the status dot inside LteIcon: Green when connected, SteelSoft
        // otherwise.
        when (lteBackupConfig.connected) {
            true -> Text(text = stringResource(id = R.string.network_lte_connected), color = Green, textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
            false -> Text(text = stringResource(id = R.string.network_lte_disconnected), color = SteelSoft, textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
        }
        Spacer(modifier = Modifier.height(32.dp))
        RoundedBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The label takes weight 1f, which pushes the manufacturer value to the row's end
                // edge.
                Text(text = stringResource(id = R.string.network_lte_manufacturer), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(text = lteBackupConfig.manufacturer)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryButton(
            onClick = openWebui,
            modifier = Modifier.fillMaxWidth(),
            analyticsName = "OpenLteWebUI"
        ) {
            Text(text = stringResource(id = R.string.network_lte_webui))
        }
    }
}

/**
 * Shown when no dongle is detected; the button only calls tryAgain, and the view changes once a
 * new state arrives with another dongle type.
 */
@Composable
fun ColumnScope.NoLteDongle(
    tryAgain: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        PrimaryIcon(painter = painterResource(id = R.drawable.ic_info_large), modifier = Modifier.size(64.dp))
        Spacer(modifier = Modifier.height(32.dp))
        Text(text = stringResource(id = R.string.network_lte_no_dongle_present_title), textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = stringResource(id = R.string.network_lte_no_dongle_present_text), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            onClick = tryAgain,
            modifier = Modifier.fillMaxWidth(),
            analyticsName = "TryAgain"
        ) {
            Text(text = stringResource(id = R.string.network_lte_try_again))
        }
    }
}

/**
 * Banner, status block, APN/PIN form, error line and Save button are stacked in one scrollable
 * column, and what appears depends on expectsPin, pinRetryCount, wrongPin and pinValid.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColumnScope.OldLteBackupContent(
    lteBackupConfig: LteBackupConfig,
    wrongPin: Boolean,
    apn: String,
    pin: String,
    pinValid: Boolean,
    updateApn: (String) -> Unit,
    updatePin: (String) -> Unit,
    save: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The exhausted check comes first, so it wins even when expectsPin is false; e.g. count 0
        // gives the exhausted banner, count 3 with expectsPin true gives the enter-PIN banner, and
        // count 3 with expectsPin false gives no banner.
        if (lteBackupConfig.pinRetryCount <= 0) {
            PinExhaustedBanner()
        } else if (lteBackupConfig.expectsPin) {
            EnterPinBanner()
        }
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.height(32.dp))
        LteIcon(connected = lteBackupConfig.connected)
        Spacer(modifier = Modifier.height(24.dp))
        when (lteBackupConfig.connected) {
            true -> Text(text = stringResource(id = R.string.network_lte_connected), color = Green, textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
            false -> Text(text = stringResource(id = R.string.network_lte_disconnected), color = SteelSoft, textAlign = TextAlign.Center, style = MaterialTheme.typography.h2)
        }
        Spacer(modifier = Modifier.height(32.dp))
        RoundedBox {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Text(text = stringResource(id = R.string.network_lte_manufacturer), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                Text(text = lteBackupConfig.manufacturer)
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        RoundedBox {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // The label has no weight, so the text field's weight 1f takes the rest of the
                    // row and its end-aligned text sits against the right edge.
                    Text(text = stringResource(id = R.string.network_lte_apn), fontWeight = FontWeight.Bold)
                    // With a PIN row below, the IME shows Next and, since only onDone is set,
                    // falls back to the default focus move; without one it shows Done, which calls
                    // save.
                    BasicTextField(
                        value = apn,
                        onValueChange = updateApn,
                        modifier = Modifier.weight(1f),
                        textStyle = TextStyle(
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.End
                        ),
                        keyboardOptions = KeyboardOptions(
                            imeAction = if (lteBackupConfig.expectsPin) ImeAction.Next else ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { save() }),
                        cursorBrush = SolidColor(MaterialTheme.colors.onSurface)
                    )
                }
                // The divider and PIN row exist only while the dongle expects a PIN, so the APN
                // field is then the only input.
                if (lteBackupConfig.expectsPin) {
                    StyledDivider()
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text(text = stringResource(id = R.string.network_lte_pin), fontWeight = FontWeight.Bold)
                        // wrongPin turns both the PIN text and its cursor to the theme's error
                        // colour.
                        val pinColor = if (wrongPin) MaterialTheme.colors.error else MaterialTheme.colors.onSurface
                        // KeyboardType.Number only chooses the keyboard layout; every edit still
                        // reaches updatePin unfiltered, and focus changes go to OldBackupPinFocus,
                        // which gets the same updatePin callback.
                        BasicTextField(
                            value = pin,
                            onValueChange = updatePin,
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged(OldBackupPinFocus(updatePin)),
                            textStyle = TextStyle(
                                color = pinColor,
                                textAlign = TextAlign.End
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(onDone = { save() }),
                            cursorBrush = SolidColor(pinColor)
                        )
                    }
                }
            }
        }
        if (wrongPin) {
            Spacer(modifier = Modifier.height(8.dp))

            // count chooses the locale's plural form and the same number fills the format
            // argument, so, for example, 1 and 3 remaining attempts can get differently worded
            // messages.
            ErrorRow(
                text = pluralStringResource(
                    id = R.plurals.network_lte_pin_error,
                    count = lteBackupConfig.pinRetryCount,
                    lteBackupConfig.pinRetryCount
                )
            )
        }
        // Save is hidden only when a PIN is expected and no retries are left; e.g. expectsPin
        // false with count 0 shows an enabled button, expectsPin true with count 2 and pinValid
        // false shows it disabled, and expectsPin true with count 0 hides it.
        if (lteBackupConfig.expectsPin.not() || lteBackupConfig.pinRetryCount > 0) {
            Spacer(modifier = Modifier.height(16.dp))
            PrimaryButton(
                onClick = save,
                modifier = Modifier.fillMaxWidth(),
                enabled = lteBackupConfig.expectsPin.not() || pinValid,
                analyticsName = "Save"
            ) {
                Text(text = stringResource(id = R.string.general_button_save))
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Maps each of the three dialog values to the shared error dialog of that kind, each closed
 * through the same dismiss callback.
 */
@Composable
fun LteBackupDialogs(
    dialog: LteBackupDialog?,
    dismiss: () -> Unit
) {
    when (dialog) {
        LteBackupDialog.Connection -> ConnectionErrorDialog(onDismiss = dismiss)
        LteBackupDialog.GatewayOffline -> GatewayOfflineErrorDialog(onDismiss = dismiss)
        LteBackupDialog.Unknown -> UnknownErrorDialog(onDismiss = dismiss)
        null -> {}
        else -> {}
    }
}

/**
 * The image has no constraints, so it sits at the top-start and sets the layout's size; the 26dp
 * dot is pinned to the parent's top and end, overlapping the image's top-right corner when the
 * image is wider than the dot.
 */
@Composable
fun LteIcon(
    connected: Boolean,
    modifier: Modifier = Modifier
) {
    // Same colour pair as the status text: Green when connected, SteelSoft otherwise.
    val dotColor = if (connected) Green else SteelSoft
    ConstraintLayout(modifier = modifier) {
        val dot = createRef()
        Image(
            painter = painterResource(id = R.drawable.ic_lte_backup),
            contentDescription = null,
            modifier = Modifier.height(80.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
        )
        // Status dot pinned to the icon's corner
        Surface(
            modifier = Modifier
                .size(26.dp)
                .constrainAs(dot) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            shape = CircleShape,
            color = MaterialTheme.colors.background
        ) {
            // The outer circle uses the background colour and the inner dot is inset 4dp, so a
            // 26dp surface shows an 18dp coloured dot inside a 4dp ring that separates it from the
            // glyph.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(4.dp)
                    .background(color = dotColor, shape = CircleShape)
            )
        }
    }
}

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun PreviewIcon() {
    SmartboxTheme {
        Scaffold {
            // Both states stacked in one column, connected first.
            Column {
                LteIcon(connected = true)
                LteIcon(connected = false)
            }
        }
    }
}

/**
 * Orange border over a 5%-alpha orange fill, with a warning icon and bold text; the text's weight
 * 1f lets long messages wrap without pushing the 24dp icon out of the row.
 */
@Composable
fun EnterPinBanner() {
    RoundedBox(
        background = Orange.copy(0.05f),
        border = Orange,
        content = {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_warning_circle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Orange)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.network_lte_enter_pin_banner),
                    modifier = Modifier.weight(1f),
                    color = Orange,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    )
}

/**
 * Same layout as EnterPinBanner in the theme's Error colour, shown by OldLteBackupContent once
 * pinRetryCount reaches zero or below.
 */
@Composable
fun PinExhaustedBanner() {
    RoundedBox(
        background = Error.copy(0.05f),
        border = Error,
        content = {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.ic_error_small),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(Error)
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(id = R.string.network_lte_pin_error_zero_remaining),
                    modifier = Modifier.weight(1f),
                    color = Error,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    )
}
