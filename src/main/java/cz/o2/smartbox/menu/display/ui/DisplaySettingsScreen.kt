/*
 * Shows the display settings for the gateway and sends every change the user makes back to the
 * view model. DisplaySettingsScreen reads one state snapshot and picks either a full-screen error
 * view with a retry or the DisplaySettingsContent form. The form is stateless: it renders uiState
 * and reports slider, sensor, clock-face and calendar choices through callbacks. The dialogs are
 * composed on every pass and show only what viewState.dialog names. A dark-LCD confirmation
 * carries the brightness value back to the view model when the user confirms it.
 */
package cz.o2.smartbox.menu.display.ui

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import cz.o2.smartbox.common.base.InputStatus
import cz.o2.smartbox.common.base.ScreenStateWithErrors
import cz.o2.smartbox.common.compose.dialog.ConnectionErrorDialog
import cz.o2.smartbox.common.compose.dialog.GatewayOfflineErrorDialog
import cz.o2.smartbox.common.compose.dialog.RequestErrorDialog
import cz.o2.smartbox.common.compose.dialog.UnknownErrorDialog
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.ConnectionErrorScreen
import cz.o2.smartbox.common.compose.ui.Dropdown
import cz.o2.smartbox.common.compose.ui.GatewayOfflineErrorScreen
import cz.o2.smartbox.common.compose.ui.GeneralErrorScreen
import cz.o2.smartbox.common.compose.ui.LoadingScreen
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.ScreenTitle
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.compose.ui.UnknownErrorScreen
import cz.o2.smartbox.common.util.ScreenTracker
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.core.abstractions.FeatureRouter
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.GatewayModelType
import cz.o2.smartbox.core.enums.gateway.DisplayCalendar
import cz.o2.smartbox.core.enums.gateway.DisplayFace
import cz.o2.smartbox.menu.R
import cz.o2.smartbox.menu.display.viewmodel.DisplaySettingsDialog
import cz.o2.smartbox.menu.display.viewmodel.DisplaySettingsViewModel
import cz.o2.smartbox.menu.display.viewmodel.DisplaySettingsViewState
import cz.o2.smartbox.menu.main.ui.MenuSection
import kotlin.math.roundToInt
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun DisplaySettingsScreen(navController: NavController) {
    // Reports this screen to the tracker under the fixed name "DisplaySettings".
    ScreenTracker("DisplaySettings")
    val viewModel = getViewModel<DisplaySettingsViewModel>()
    val context = LocalContext.current
    val router = get<FeatureRouter>()
    // Every branch below reads this one snapshot, so the screen state and the dialog shown always
    // come from the same state object.
    val viewState = viewModel.viewState.value

    Column(Modifier.fillMaxSize()) {
        ScreenTitle(
            title = stringResource(R.string.menu_customize_display),
            onBackClick = { navController.popBackStack() },
        )

        // Only the four error states replace the form. Every other state, LOADING included, falls
        // to the else branch, so the form stays composed while loading.
        when (viewState.screenState) {
            // Both actions lead outward: retry reloads the settings, and the second action asks
            // the router to open the system Wi-Fi settings using the current context.
            ScreenStateWithErrors.NO_CONNECTION ->
                ConnectionErrorScreen(
                    tryAgain = { viewModel.loadSettings() },
                    openSettings = { router.openWifiSettings(context) },
                )

            ScreenStateWithErrors.GATEWAY_OFFLINE -> GatewayOfflineErrorScreen(tryAgain = { viewModel.loadSettings() })
            // Request errors and unknown errors offer the same pair of actions, a reload and the
            // router's contact action.
            ScreenStateWithErrors.REQUEST_ERROR ->
                GeneralErrorScreen(
                    tryAgain = { viewModel.loadSettings() },
                    contactUs = { router.openInstabug() },
                )

            ScreenStateWithErrors.UNKNOWN_ERROR ->
                UnknownErrorScreen(
                    tryAgain = { viewModel.loadSettings() },
                    contactUs = { router.openInstabug() },
                )

            else ->
                DisplaySettingsContent(
                    uiState = viewState,
                    changeLcdBrightness = viewModel::changeLcdBrightness,
                    changeButtonBrightness = viewModel::changeButtonBrightness,
                    changeIndoorSensor = viewModel::changeIndoorSensor,
                    changeOutdoorSensor = viewModel::changeOutdoorSensor,
                    selectDisplayFace = viewModel::changeDisplayFace,
                    selectDisplayCalendar = viewModel::changeDisplayCalendar,
                    buy = webViewLauncher(url = "https://shop.example/devices/hub"),
                )
        }
    }
    // Emitted after the column rather than in place of it, so the loading view is added on top of
    // the form, not swapped for it.
    if (viewState.screenState == ScreenStateWithErrors.LOADING) {
        LoadingScreen()
    }

    // Composed unconditionally. A null dialog shows nothing, so the view model controls when
    // dialogs appear and disappear purely through state.
    DisplaySettingsDialogs(
        dialog = viewState.dialog,
        dismiss = viewModel::dismissDialog,
        confirmDarkLcd = viewModel::confirmDarkLcd,
        cancelDarkLcd = viewModel::cancelDarkLcd,
    )
}

/**
 * Holds no state of its own. Each control shows a value from uiState and only calls back on
 * change, so a control moves only after the view model publishes the new value.
 */
@Composable
fun DisplaySettingsContent(
    uiState: DisplaySettingsViewState,
    changeLcdBrightness: (Int) -> Unit,
    changeButtonBrightness: (Int) -> Unit,
    changeIndoorSensor: (String?) -> Unit,
    changeOutdoorSensor: (String?) -> Unit,
    selectDisplayFace: (DisplayFace) -> Unit,
    selectDisplayCalendar: (DisplayCalendar) -> Unit,
    buy: () -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives the recomposition that each
    // setting change causes.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
    ) {
        MenuSection(title = stringResource(R.string.menu_display_brightness_lcd)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(painterResource(R.drawable.ic_brightness_low), Modifier.size(24.dp))
                Spacer(Modifier.width(4.dp))
                // The slider works in floats over 0..255, and each value is rounded before it is
                // sent. For example, a thumb at 127.6 sends 128. onValueChange fires repeatedly
                // while dragging, so the callback receives a stream of values rather than one
                // final value.
                Slider(
                    value = uiState.lcdBrightness.toFloat(),
                    valueRange = 0f..255f,
                    onValueChange = { changeLcdBrightness(it.roundToInt()) },
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(4.dp))
                PrimaryIcon(painterResource(R.drawable.ic_brightness_high), Modifier.size(24.dp))
            }
        }
        Spacer(Modifier.height(32.dp))
        MenuSection(title = stringResource(R.string.menu_display_brightness_button)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(painterResource(R.drawable.ic_brightness_off), Modifier.size(24.dp))
                Spacer(Modifier.width(4.dp))
                // Uses the same 0..255 range as the LCD slider. The low end shows the "off" icon,
                // since 0 presumably turns the button light off.
                Slider(
                    value = uiState.buttonBrightness.toFloat(),
                    valueRange = 0f..255f,
                    onValueChange = { changeButtonBrightness(it.roundToInt()) },
                    modifier = Modifier.weight(1f),
                )
                Spacer(Modifier.width(4.dp))
                PrimaryIcon(painterResource(R.drawable.ic_brightness_high), Modifier.size(24.dp))
            }
        }
        // The clock-face picker appears only for the SMARTBOX_V2 model. Other models skip this
        // whole block, including its top spacer.
        if (uiState.gatewayModelType == GatewayModelType.SMARTBOX_V2) {
            Spacer(Modifier.height(32.dp))
            Text(stringResource(R.string.menu_display_clock_style), style = MaterialTheme.typography.body2)
            Spacer(Modifier.height(8.dp))
            // Each tile takes weight 1f, so all faces share the width equally, and the row is
            // capped at 380dp on wide screens.
            Row(Modifier.widthIn(max = 380.dp)) {
                for ((index, face) in DisplayFace.values().withIndex()) {
                    DisplayFaceSelector(
                        displayFace = face,
                        selected = uiState.displayFace == face,
                        select = selectDisplayFace,
                    )
                    // Puts spacers only between neighbours. With three faces, spacers follow
                    // indices 0 and 1 and none follows index 2.
                    if (index != DisplayFace.values().lastIndex) {
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        MenuSection(title = stringResource(R.string.menu_display_temperature_source)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryIcon(painterResource(R.drawable.ic_outside_temp), Modifier.size(24.dp))
                Spacer(Modifier.width(16.dp))
                Text(stringResource(R.string.menu_display_outdoor_temperature), fontWeight = FontWeight.Bold)
                // The outdoor list leaves out whichever sensor is currently indoor, so one sensor
                // cannot be picked for both roles. For example, with sensors A and B and A set as
                // indoor, the outdoor list offers only "none" and B.
                SensorDropdown(uiState.outdoorSensor, uiState.temperatureSensors.filter { it.deviceId != uiState.indoorSensor }, false, uiState.outdoorSensorStatus, changeOutdoorSensor, Modifier.weight(1f))
            }
            StyledDivider()
            // With no temperature sensors, the upsell replaces the indoor picker. The outdoor
            // picker above is still drawn, holding only its null entry.
            if (uiState.temperatureSensors.isEmpty()) {
                EmptyIndoorSensors(buy)
            } else {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrimaryIcon(painterResource(R.drawable.ic_box_home), Modifier.size(24.dp))
                    Spacer(Modifier.width(16.dp))
                    Text(stringResource(R.string.menu_display_indoor_temperature), fontWeight = FontWeight.Bold)
                    // This mirrors the outdoor filter, removing the sensor chosen as outdoor.
                    // Passing true selects the indoor label for the null entry.
                    SensorDropdown(uiState.indoorSensor, uiState.temperatureSensors.filter { it.deviceId != uiState.outdoorSensor }, true, uiState.indoorSensorStatus, changeIndoorSensor, Modifier.weight(1f))
                }
            }
        }
        // Like the clock faces, the calendar choice exists only for SMARTBOX_V2.
        if (uiState.gatewayModelType == GatewayModelType.SMARTBOX_V2) {
            Spacer(Modifier.height(32.dp))
            MenuSection(title = stringResource(R.string.menu_display_calendar_style)) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Outlined.CalendarToday,
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(1.dp),
                        tint = MaterialTheme.colors.onSurface,
                    )
                    Spacer(Modifier.width(16.dp))
                    Text(
                        stringResource(R.string.menu_display_calendar),
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Bold,
                    )
                    // The label before it has weight 1f, so the dropdown keeps its own width at
                    // the end of the row.
                    CalendarDropdown(uiState.displayCalendar, selectDisplayCalendar, uiState.calendarStatus)
                }
            }
        }
    }
}

/**
 * Draws one clock-face tile that takes an equal share of its row. Tapping anywhere in the tile
 * reports its face, and the border and title colours change smoothly when selection moves.
 */
@Composable
fun RowScope.DisplayFaceSelector(
    displayFace: DisplayFace,
    selected: Boolean,
    select: (DisplayFace) -> Unit,
) {
    // The colour animates toward its new target whenever selected flips, instead of switching in a
    // single frame.
    val borderColor by animateColorAsState(
        if (selected) MaterialTheme.colors.onSurface else LocalExtraColors.current.borderColor,
    )
    RoundedBox(Modifier.weight(1f), border = borderColor) {
        Column(
            Modifier.clickable { select(displayFace) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))
            val textColor by animateColorAsState(
                if (selected) MaterialTheme.colors.onSurface else MaterialTheme.colors.onBackground,
            )
            Text(displayFace.localizedName(), color = textColor, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // FillWidth scales the preview picture to the tile width and lets its height follow
            // the picture's proportions.
            Image(
                painterResource(displayFace.image()),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

/**
 * The when covers every constant with no else branch. Adding a DisplayFace therefore fails to
 * compile until a drawable is mapped here and a name in localizedName.
 */
@Composable
fun DisplayFace.image(): Int =
    when (this) {
        DisplayFace.ANALOG -> R.drawable.ic_analog
        DisplayFace.DIGITAL -> R.drawable.ic_digital_bold
        DisplayFace.LIGHT -> R.drawable.ic_digital_light
    }

@Composable
fun DisplayFace.localizedName(): String =
    when (this) {
        DisplayFace.ANALOG -> stringResource(R.string.menu_display_clock_analog)
        DisplayFace.DIGITAL -> stringResource(R.string.menu_display_clock_digital_bold)
        DisplayFace.LIGHT -> stringResource(R.string.menu_display_clock_digital_thin)
    }

/**
 * This is also exhaustive, and it supplies the labels CalendarDropdown shows for each calendar
 * constant.
 */
@Composable
fun DisplayCalendar.localizedName(): String =
    when (this) {
        DisplayCalendar.CZ -> stringResource(R.string.menu_display_calendar_cz)
        DisplayCalendar.SK -> stringResource(R.string.menu_display_calendar_sk)
        DisplayCalendar.DATES -> stringResource(R.string.menu_display_calendar_dates)
    }

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun DisplayFacesPreview() {
    // Draws every face with only ANALOG selected, so both the selected and unselected looks appear
    // side by side.
    SmartboxTheme(true) {
        Scaffold {
            Row {
                for (face in DisplayFace.values()) {
                    DisplayFaceSelector(face, face == DisplayFace.ANALOG) { }
                }
            }
        }
    }
}

/**
 * Shown in place of the indoor picker when no temperature sensor exists. It pairs an explanation
 * and a buy button with a sensor picture.
 */
@Composable
fun EmptyIndoorSensors(buy: () -> Unit) {
    // A Box is used so the sensor picture can overlay the end of the row instead of taking part in
    // its layout.
    Box {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            PrimaryIcon(painterResource(R.drawable.ic_box_home), Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.menu_display_indoor_temperature),
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.menu_display_temperature_upsell_text),
                    fontSize = 11.sp,
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = buy,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
                ) {
                    Text(text = stringResource(R.string.menu_buy))
                }
            }
            // Leaves room for the sensor picture drawn at the end of the box
            Spacer(Modifier.width(106.dp))
        }
        // Drawn after the row, so it sits on top at the vertical centre of the end edge. Its
        // height is fixed at 82dp and its width follows the picture.
        Image(
            painter = painterResource(R.drawable.ic_temp_sensor),
            contentDescription = null,
            modifier = Modifier
                .height(82.dp)
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.FillHeight,
        )
    }
}

@Preview
@Composable
fun EmptyIndoorSensorsPreview() {
    SmartboxTheme {
        EmptyIndoorSensors {}
    }
}

/**
 * Lists a null entry first, meaning no sensor, followed by each available sensor's deviceId.
 * Labels are resolved by looking the id up among the sensors passed in.
 */
@Composable
fun SensorDropdown(
    selectedSensor: String?,
    availableSensors: List<TransducerModel>,
    indoor: Boolean,
    inputStatus: InputStatus,
    onSelected: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the null entry's label differs between roles: indoor uses the "none" text, while
    // outdoor uses the meteo device text.
    val noDeviceText =
        if (indoor) {
            stringResource(R.string.menu_display_temperature_device_none)
        } else {
            stringResource(R.string.smarthome_device_meteo)
        }
    Dropdown(
        selected = selectedSensor,
        onSelected = onSelected,
        items = (listOf(null) + availableSensors.map { it.deviceId }),
        modifier = modifier,
        itemToText = { deviceId -> availableSensors.firstOrNull { it.deviceId == deviceId }?.name ?: noDeviceText },
        inputStatus = inputStatus,
    )
}

/**
 * Offers every DisplayCalendar in declaration order and labels each one through localizedName.
 */
@Composable
fun CalendarDropdown(
    selectedCalendar: DisplayCalendar,
    onSelected: (DisplayCalendar) -> Unit,
    inputStatus: InputStatus,
    modifier: Modifier = Modifier,
) {
    Dropdown(
        selected = selectedCalendar,
        onSelected = onSelected,
        items = DisplayCalendar.values().toList(),
        modifier = modifier,
        itemToText = { it.localizedName() },
        inputStatus = inputStatus,
    )
}

/**
 * Maps the state's dialog value to one dialog. ConfirmDarkLcd asks before applying a dark LCD
 * setting, and the four error dialogs all close through dismiss.
 */
@Composable
fun DisplaySettingsDialogs(
    dialog: DisplaySettingsDialog?,
    dismiss: () -> Unit,
    confirmDarkLcd: (Int) -> Unit,
    cancelDarkLcd: () -> Unit,
) {
    when (dialog) {
        is DisplaySettingsDialog.ConfirmDarkLcd -> {
            // Dismissing outside the dialog calls cancelDarkLcd, so it behaves exactly like the
            // Cancel button.
            AlertDialog(
                onDismissRequest = cancelDarkLcd,
                confirmButton = {
                    TextButton(onClick = { confirmDarkLcd(dialog.brightness) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = cancelDarkLcd) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                text = { Text(stringResource(R.string.menu_display_dark_lcd_text)) },
            )
        }
        // Each error dialog shares the same dismiss callback, so closing any of them clears the
        // dialog in the same way.
        DisplaySettingsDialog.ConnectionError -> ConnectionErrorDialog(dismiss)
        DisplaySettingsDialog.GatewayOffline -> GatewayOfflineErrorDialog(dismiss)
        DisplaySettingsDialog.RequestError -> RequestErrorDialog(dismiss)
        DisplaySettingsDialog.UnknownError -> UnknownErrorDialog(dismiss)
        else -> Unit
    }
}
