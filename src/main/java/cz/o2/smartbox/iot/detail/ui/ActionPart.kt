/*
 * Renders the action area of a device detail screen in Jetpack Compose, choosing a layout from the
 * device's transducer type and from the first alarm, on/off, lock or dimmer entry it carries.
 * ActionPart is the entry point. It routes each type to its own composable and passes down only
 * the callbacks that layout needs. Each callback receives the chosen entry's id first. Sensor
 * layouts are read-only and map an alarm value to a colored icon and state text. Switch, lock,
 * thermostat and dimmer layouts add controls, and ActionButton and ThermostatButtons replace those
 * controls with an activation button when hasService is false. Outside the previews, the only
 * state kept here is remembered lambdas and the animated dot color; everything else comes in
 * through TransducerModel on each recomposition.
 */
package cz.o2.smartbox.iot.detail.ui

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.Orange as orange
import cz.o2.smartbox.common.compose.theme.SteelSoft as steelSoft
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.OnOffState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.valueAndUnit
import cz.o2.smartbox.iot.util.onLongPress

/**
 * Every branch reads from the same transducerModel and forwards hasService and openMissingService
 * where a control can appear, so the service gate is decided once by the caller and applied
 * uniformly below. The callbacks are typed by what they change (on/off, level, lock state), not by
 * device type. That lets the unknown-device path reuse the switch, lock and dimmer layouts with
 * the same callbacks.
 */
@Composable
fun ActionPart(
    transducerModel: TransducerModel,
    hasService: Boolean,
    switchOnOff: (String, Boolean) -> Unit,
    changeLevel: (String, Int) -> Unit,
    changeLevelDone: (String, Int) -> Unit,
    addLevel: (String, Int) -> Unit,
    changeLockState: (String, LockState, LockState) -> Unit,
    openMissingService: () -> Unit,
) {
    // The type is nullable, so null needs its own branch. Types with no listed branch fall into
    // the empty else and render nothing.
    when (transducerModel.transducerType) {
        TransducerType.SWITCH ->
            SwitchActionPart(transducerModel, hasService, switchOnOff, openMissingService)

        TransducerType.LOCK ->
            LockActionPart(transducerModel, hasService, openMissingService, changeLockState)

        TransducerType.THERMOSTAT ->
            ThermostatActionPart(
                transducerModel,
                hasService,
                changeLevel,
                changeLevelDone,
                addLevel,
                openMissingService,
            )

        TransducerType.MOTION_SENSOR ->
            MotionActionPart(transducerModel)

        TransducerType.DOOR_SENSOR ->
            DoorActionPart(transducerModel)

        TransducerType.FLOOD_SENSOR ->
            FloodActionPart(transducerModel)

        TransducerType.SMOKE_SENSOR ->
            SmokeActionPart(transducerModel)

        // A thermometer gets no action area; the empty block emits nothing, so the screen shows no
        // icon or text here.
        TransducerType.THERMOMETER -> {}

        // An electric meter has no dedicated layout and reuses the generic unknown-device view.
        // That view shows only the unknown icon, plus the inactive label when the device is
        // inactive.
        TransducerType.ELECTRIC_METER ->
            UnknownDevice(transducerModel)

        // With no type, isWronglyPaired is checked first. A wrongly paired device always gets the
        // static not-working view, even if it also reports switch, lock or dimmer entries.
        null ->
            if (transducerModel.isWronglyPaired) {
                WronglyPairedActionPart()
            } else {
                // Only the callbacks needed by the switch, lock and dimmer fallbacks are passed.
                // changeLevel and changeLevelDone are not forwarded, because the dimmer fallback
                // only steps the level.
                UnknownDeviceActionPart(
                    transducerModel,
                    hasService,
                    openMissingService,
                    changeLockState,
                    switchOnOff,
                    addLevel,
                )
            }

        else -> {}
    }
}

/**
 * When hasService is false, the activation button is shown and calls openMissingService instead of
 * onClick. In that case iconId, text, enabled, loading and analyticsName have no effect. Otherwise
 * a rounded row shows icon and label, and clicks are disabled both when enabled is false and while
 * loading.
 */
@Composable
fun ActionButton(
    iconId: Int,
    text: String,
    enabled: Boolean,
    loading: Boolean,
    hasService: Boolean,
    analyticsName: String? = null,
    openMissingService: () -> Unit,
    onClick: () -> Unit,
) {
    if (hasService) {
        RoundedBox {
            Row(
                modifier = Modifier
                    .clickable(
                        enabled = enabled && !loading,
                        onClick = clickWithAnalytics(analyticsName, false, onClick),
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The spinner takes the same 24 dp slot as the icon, so switching to loading keeps
                // the row width and the label position unchanged.
                if (loading) {
                    SmartBoxLoading(Modifier.size(24.dp))
                } else {
                    PrimaryIcon(painterResource(iconId), Modifier.size(24.dp))
                }
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    } else {
        // Same 40 dp activation button as the one used in ThermostatButtons, so both gated
        // controls look identical without service.
        SecondaryButton(
            onClick = openMissingService,
            height = 40.dp,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        ) {
            Text(stringResource(R.string.menu_services_activate), fontSize = 11.sp)
        }
    }
}

/**
 * Callers pass the color they compute for the device state, so the dot reflects active, alarm or
 * inactive at a glance. Most callers give the state text the same color. The modifier applies to
 * the outer Box, which lets ConstraintLayout callers position the icon and dot as one unit.
 */
@Composable
fun ActionIcon(
    iconId: Int,
    dotColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // The 8 dp padding is applied inside the 80 dp size, so the drawn icon is 64 dp. This
        // leaves a margin where the corner dot can overlap without covering the artwork.
        PrimaryIcon(painterResource(iconId), Modifier.size(80.dp).padding(8.dp))
        // Status dot drawn inside a ring in the corner of the icon
        Surface(
            modifier = Modifier.size(26.dp).align(Alignment.BottomStart),
            shape = CircleShape,
            color = MaterialTheme.colors.surface,
        ) {
            Box {
                // animateColorAsState fades the dot when dotColor changes between recompositions,
                // for example from green to orange when a door opens, instead of switching
                // abruptly.
                val color by animateColorAsState(dotColor)
                Surface(
                    modifier = Modifier.size(14.dp).align(Alignment.Center),
                    shape = CircleShape,
                    color = color,
                ) {}
            }
        }
    }
}

/**
 * The lint suppression is needed because this Scaffold content lambda does not take the padding
 * parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun ActionIconPreview() {
    SmartboxTheme {
        Scaffold {
            // Column showing each of the large action icons in green.
            Column {
                // Every icon gets the same green dot, so only the artwork differs between rows.
                ActionIcon(R.drawable.ic_switch_large, green)
                ActionIcon(R.drawable.ic_lock_open_large, green)
                ActionIcon(R.drawable.ic_door_open_large, green)
                ActionIcon(R.drawable.ic_motion_large, green)
                ActionIcon(R.drawable.ic_flood_large, green)
                ActionIcon(R.drawable.ic_heating_large, green)
                ActionIcon(R.drawable.ic_smoke_large, green)
            }
        }
    }
}

@Preview
@Composable
fun ActionButtonPreview() {
    // Column with two thermostat controls sharing one level state and four action buttons.
    Column {
        // The state is remembered so the preview's slider and buttons can be exercised
        // interactively. addLevel adds the step to the current value, for example +1 turns 3400
        // into 3401, and the label is rebuilt from the new value.
        val levelState = remember { mutableStateOf(3400) }

        ThermostatActionPartContent(
            levelState.value, "${levelState.value}\u00b0", true, true, { levelState.value = it },
            { levelState.value = it }, { levelState.value = levelState.value + it }, {},
        )

        // The second instance passes active false, so it skips the slider and buttons and shows
        // only the icon and inactive text in the shorter padded layout.
        ThermostatActionPartContent(
            levelState.value, "${levelState.value}\u00b0", false, true, { levelState.value = it },
            { levelState.value = it }, { levelState.value = levelState.value + it }, {},
        )

        // These buttons differ only in their three boolean flags, so each visual state is
        // shown side by side.
        ActionButton(R.drawable.ic_switch_on, "Zapnout", true, false, true, null, {}, {})
        // loading true with enabled true still blocks clicks, because ActionButton combines both
        // flags.
        ActionButton(R.drawable.ic_switch_on, "Zapnout", true, true, true, null, {}, {})
        ActionButton(R.drawable.ic_switch_on, "Zapnout", false, false, true, null, {}, {})
        ActionButton(R.drawable.ic_key, "Odemknout", true, false, true, null, {}, {})
    }
}

/**
 * Shared 21 sp bold label placed under each action icon. The caller chooses the color from its
 * state mapping, and the modifier lets ConstraintLayout place it.
 */
@Composable
fun StateText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 21.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Only the first DOOR_DETECTOR alarm is considered. If there is none, let is skipped and nothing
 * is drawn. Inactivity is checked before the value; then a value of 0 reads as closed, and any
 * other value, for example 1, reads as open.
 */
@Composable
fun DoorActionPart(
    transducerModel: TransducerModel,
) {
    transducerModel.alarms.firstOrNull { it.type == AlarmType.DOOR_DETECTOR }?.let { model ->
        val (text: String, icon: Int, color: Color) = when {
            // Inactive keeps the open-door icon but uses onSurface for dot and text, so only the
            // color and label signal inactivity.
            !transducerModel.isActive -> {
                Triple(
                    stringResource(R.string.general_inactive),
                    R.drawable.ic_door_open_large,
                    MaterialTheme.colors.onSurface,
                )
            }

            // Only this branch switches to the closed-door artwork. The other two use the
            // open-door icon.
            model.value == 0 -> {
                Triple(
                    stringResource(R.string.smarthome_door_closed),
                    R.drawable.ic_door_closed_large,
                    green,
                )
            }

            else -> {
                Triple(
                    stringResource(R.string.smarthome_door_open),
                    R.drawable.ic_door_open_large,
                    orange,
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionIcon(icon, color)
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun FloodActionPart(
    transducerModel: TransducerModel,
) {
    // Same three-way mapping as the door layout, applied to the first FLOOD alarm, with the flood
    // icon in every case. Only the dot color and text change.
    transducerModel.alarms.firstOrNull { it.type == AlarmType.FLOOD }?.let { model ->
        val (text: String, color: Color) = when {
            !transducerModel.isActive -> {
                Pair(
                    stringResource(R.string.general_inactive),
                    MaterialTheme.colors.onSurface,
                )
            }

            // A zero value shows the all-right text in green. Any nonzero value, for example 2,
            // shows water detected in orange.
            model.value == 0 -> {
                Pair(
                    stringResource(R.string.smarthome_all_right),
                    green,
                )
            }

            else -> {
                Pair(
                    stringResource(R.string.alarm_water_detected),
                    orange,
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionIcon(R.drawable.ic_flood_large, color)
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
fun SmokeActionPart(
    transducerModel: TransducerModel,
) {
    // Mirrors the flood layout for the first SMOKE alarm: inactive first, then 0 as all right,
    // then anything else as smoke detected. A device without a smoke alarm draws nothing.
    transducerModel.alarms.firstOrNull { it.type == AlarmType.SMOKE }?.let { model ->
        val (text: String, color: Color) = when {
            !transducerModel.isActive -> {
                Pair(
                    stringResource(R.string.general_inactive),
                    MaterialTheme.colors.onSurface,
                )
            }

            model.value == 0 -> {
                Pair(
                    stringResource(R.string.smarthome_all_right),
                    green,
                )
            }

            else -> {
                Pair(
                    stringResource(R.string.smarthome_smoke_detected),
                    orange,
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionIcon(R.drawable.ic_smoke_large, color)
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
fun MotionActionPart(
    transducerModel: TransducerModel,
) {
    // Same mapping for the first MOTION_DETECTOR alarm. Because value 0 is the only calm case, any
    // other reported value counts as motion.
    transducerModel.alarms.firstOrNull { it.type == AlarmType.MOTION_DETECTOR }?.let { model ->
        val (text: String, color: Color) = when {
            !transducerModel.isActive -> {
                Pair(
                    stringResource(R.string.general_inactive),
                    MaterialTheme.colors.onSurface,
                )
            }

            model.value == 0 -> {
                Pair(
                    stringResource(R.string.smarthome_all_right),
                    green,
                )
            }

            else -> {
                Pair(
                    stringResource(R.string.smarthome_motion_detected),
                    orange,
                )
            }
        }

        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionIcon(R.drawable.ic_motion_large, color)
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Binds the first dimmer entry to the stateless content composable. A thermostat with no dimmers
 * renders nothing. The dimmer's id is captured in the lambdas so the content deals only in plain
 * level values.
 */
@Composable
fun ThermostatActionPart(
    transducerModel: TransducerModel,
    hasService: Boolean,
    changeLevel: (String, Int) -> Unit,
    changeLevelDone: (String, Int) -> Unit,
    addLevel: (String, Int) -> Unit,
    openMissingService: () -> Unit,
) {
    transducerModel.dimmers.firstOrNull()?.let { model ->
        val addLevelLambda = remember(model) { { level: Int -> addLevel(model.id, level) } }
        val changeLevelLambda = remember(model) { { level: Int -> changeLevel(model.id, level) } }
        val changeLevelDoneLambda = remember(model) { { level: Int -> changeLevelDone(model.id, level) } }

        // level drives the slider, while the text from valueAndUnit is shown under the icon. The
        // two are passed separately, so the slider position and the label come from different
        // fields of the same dimmer.
        ThermostatActionPartContent(
            level = model.level,
            valueAndUnit = model.valueAndUnit,
            active = transducerModel.isActive,
            hasService = hasService,
            changeLevel = changeLevelLambda,
            changeLevelDone = changeLevelDoneLambda,
            addLevel = addLevelLambda,
            openMissingService = openMissingService,
        )
    }
}

/**
 * Shows the active layout with hasService false, so the bottom slot shows the activation button
 * instead of the +/- buttons.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun ThermostatActionPartPreview() {
    SmartboxTheme {
        Scaffold { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                ThermostatActionPartContent(
                    level = 65,
                    valueAndUnit = "20 °C",
                    active = true,
                    hasService = false,
                    changeLevel = {},
                    changeLevelDone = {},
                    addLevel = {},
                    openMissingService = {},
                )
            }
        }
    }
}

/**
 * Stateless thermostat layout: values come in as parameters and every change goes out through the
 * callbacks. When active, a fixed 320 dp ConstraintLayout centers the slider on the whole area,
 * places icon and temperature in the middle and pins the buttons to the bottom. When inactive, the
 * slider and buttons are left out and the layout wraps its content with 12 dp above and 32 dp
 * below.
 */
@Composable
fun ThermostatActionPartContent(
    level: Int,
    valueAndUnit: String,
    active: Boolean,
    hasService: Boolean,
    changeLevel: (Int) -> Unit,
    changeLevelDone: (Int) -> Unit,
    addLevel: (Int) -> Unit,
    openMissingService: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth(1f)
    ConstraintLayout(
        modifier = if (active) modifier.height(320.dp) else modifier.padding(top = 12.dp, bottom = 32.dp),
    ) {
        // All five refs are created on every pass. slider and buttons are bound only when active,
        // while the packed chain of icon, spacer and text centers that group vertically in the
        // layout.
        val (slider, icon, spacer, stateText, buttons) = createRefs()
        // Icon, spacer and state text form one packed vertical chain
        createVerticalChain(icon, spacer, stateText, chainStyle = ChainStyle.Packed)
        if (active) {
            // The slider is constrained to the center of the parent, so it is drawn around the
            // icon and text rather than beside them. It receives hasService alongside its
            // callbacks.
            ThermostatSlider(
                level,
                modifier = Modifier.constrainAs(slider) { centerTo(parent) },
                hasService,
                changeLevel,
                changeLevelDone,
            )
        }

        // The dot depends only on active, never on the level: green when active, onSurface when
        // not.
        val color = if (active) green else MaterialTheme.colors.onSurface

        // Besides the chain, the icon is linked above the spacer and centered horizontally, so it
        // stays in the middle column when the slider and buttons are present.
        ActionIcon(
            R.drawable.ic_heating_large,
            color,
            Modifier.constrainAs(icon) {
                bottom.linkTo(spacer.top)
                centerHorizontallyTo(parent)
            },
        )

        // Both values are assigned once in either branch. Active shows the formatted value in the
        // primary color; inactive replaces it with the inactive text in onSurface.
        val tempTextFinal: String
        val tempColor: Color
        if (active) {
            tempTextFinal = valueAndUnit
            tempColor = MaterialTheme.colors.primary
        } else {
            tempTextFinal = stringResource(R.string.general_inactive)
            tempColor = MaterialTheme.colors.onSurface
        }

        // The chain's middle element enforces a fixed 8 dp gap between icon and text, because a
        // packed chain places its members with no space of its own.
        Spacer(
            modifier = Modifier.height(8.dp).constrainAs(spacer) {
                top.linkTo(icon.bottom)
                bottom.linkTo(stateText.top)
            },
        )

        StateText(
            tempTextFinal,
            tempColor,
            Modifier.constrainAs(stateText) {
                top.linkTo(spacer.bottom)
                centerHorizontallyTo(parent)
            },
        )

        // addLevel becomes onChange, so a tap on minus reports -1 and a tap on plus reports +1
        // through the remembered lambda, which adds the dimmer id.
        if (active) {
            ThermostatButtons(
                modifier = Modifier.constrainAs(buttons) {
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
                hasService = hasService,
                openMissingService = openMissingService,
                onChange = addLevel,
            )
        }
    }
}

/**
 * Minus and plus tap targets that report a step of -1 or +1 through onChange. The caller decides
 * what the step is applied to. IntrinsicSize.Min on the row lets the 1 dp divider with
 * fillMaxHeight match the height of the two labels instead of growing unbounded.
 */
@Composable
fun ThermostatButtons(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    hasService: Boolean,
    openMissingService: () -> Unit,
    onChange: (Int) -> Unit,
) {
    if (hasService) {
        RoundedBox(modifier) {
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Text(
                    text = "-",
                    modifier = Modifier
                        .onLongPress(
                            enabled,
                            onDownRetried = clickWithAnalytics("ThermostatLowerTemperature", false, { onChange(-1) }),
                        )
                        .padding(vertical = 8.dp)
                        .width(64.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )
                // The divider fills the row height resolved by the intrinsic measurement above,
                // separating two equal 64 dp targets.
                StyledDivider(Modifier.fillMaxHeight().width(1.dp))
                Text(
                    text = "+",
                    modifier = Modifier
                        .onLongPress(
                            enabled,
                            onDownRetried = clickWithAnalytics("ThermostatRaiseTemperature", false, { onChange(1) }),
                        )
                        .padding(vertical = 8.dp)
                        .width(64.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                )
            }
        }
    } else {
        // Without service, the whole control is replaced by the activation button. It still
        // receives the modifier, so in the thermostat it lands in the same constrained bottom
        // slot.
        SecondaryButton(
            onClick = openMissingService,
            modifier = modifier,
            height = 40.dp,
            contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
        ) {
            Text(stringResource(R.string.menu_services_activate), fontSize = 11.sp)
        }
    }
}

/**
 * Fallback for an unknown device whose only controllable entry is a dimmer. It shows the unknown
 * icon, the value text and the +/- buttons bound to the first dimmer's id. Unlike the thermostat,
 * it is drawn even when inactive. Inactivity only disables the buttons through enabled, and the
 * icon and text stay orange in every state.
 */
@Composable
fun DimmerActionPart(
    transducerModel: TransducerModel,
    hasService: Boolean,
    openMissingService: () -> Unit,
    addLevel: (String, Int) -> Unit,
) {
    // With no dimmers, let is skipped. UnknownDeviceActionPart only calls this after checking the
    // list is not empty.
    transducerModel.dimmers.firstOrNull()?.let { model ->
        Column(
            modifier = Modifier
                .height(290.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ActionIcon(R.drawable.ic_unknown_large, orange)
            Spacer(modifier = Modifier.height(8.dp))
            // The value is shown in a larger 32 sp text with a fixed color, instead of StateText,
            // because it is a reading rather than a state label.
            Text(
                text = model.valueAndUnit,
                color = orange,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(12.dp))
            ThermostatButtons(
                enabled = transducerModel.isActive,
                hasService = hasService,
                openMissingService = openMissingService,
                onChange = { level -> addLevel(model.id, level) },
            )
        }
    }
}

@Composable
fun SwitchActionPart(
    transducerModel: TransducerModel,
    hasService: Boolean,
    switchOnOff: (String, Boolean) -> Unit,
    openMissingService: () -> Unit,
    unknownDevice: Boolean = false,
) {
    // Uses the first on/off entry; a device without one draws nothing. Inactive shows only the
    // inactive label. Otherwise the label names the current state and the button offers the
    // opposite, for example state true shows the on text in green with a turn-off button.
    transducerModel.onOff.firstOrNull()?.let { model ->
        val (actionButtonText: String?, text: String, color: Color) = when {
            !transducerModel.isActive -> {
                Triple(
                    null,
                    stringResource(R.string.general_inactive),
                    MaterialTheme.colors.onSurface,
                )
            }

            model.state -> {
                Triple(
                    stringResource(R.string.smarthome_switch_turn_off),
                    stringResource(R.string.smarthome_switch_on),
                    green,
                )
            }

            else -> {
                Triple(
                    stringResource(R.string.smarthome_switch_turn_on),
                    stringResource(R.string.smarthome_switch_off),
                    steelSoft,
                )
            }
        }

        // unknownDevice swaps only the icon. Text, colors and the button behave exactly as for a
        // known switch.
        val iconId = if (unknownDevice) R.drawable.ic_unknown_large else R.drawable.ic_switch_large

        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionIcon(iconId, color)
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
            // The 12 dp spacer lives inside this check, so an inactive switch has no gap before
            // the final spacer.
            if (actionButtonText != null) {
                Spacer(modifier = Modifier.height(12.dp))
                // enabled is fixed to true, so clicks are blocked only while onOffState is
                // LOADING, or replaced by the activation button without service.
                ActionButton(
                    iconId = R.drawable.ic_switch_on,
                    text = actionButtonText,
                    enabled = true,
                    loading = model.onOffState == OnOffState.LOADING,
                    hasService = hasService,
                    analyticsName = "ChangeOnOffState",
                    openMissingService = openMissingService,
                    onClick = { switchOnOff(model.id, !model.state) },
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Uses the first lock entry. When active, CLOSED shows the closed icon in green with an unlock
 * button, and ERROR shows the not-calibrated text with no button. Every other state, LOADING
 * included, shows open in orange with a lock button. When inactive, only the inactive label is
 * shown.
 */
@Composable
fun LockActionPart(
    transducerModel: TransducerModel,
    hasService: Boolean,
    openMissingService: () -> Unit,
    changeLockState: (String, LockState, LockState) -> Unit,
    unknownDevice: Boolean = false,
) {
    transducerModel.locks.firstOrNull()?.let { model ->
        var iconId = R.drawable.ic_lock_open_large
        val (actionButtonText: String?, text: String, color: Color) = when {
            // Activity is checked first here, the reverse order of the other layouts, but the
            // effect is the same: an inactive lock never shows a button.
            transducerModel.isActive -> {
                when {
                    model.state == LockState.CLOSED -> {
                        iconId = R.drawable.ic_lock_closed_large
                        Triple(
                            stringResource(R.string.smarthome_lock_unlock),
                            stringResource(R.string.smarthome_lock_closed),
                            green,
                        )
                    }

                    model.state == LockState.ERROR -> {
                        Triple(
                            null,
                            stringResource(R.string.smarthome_detail_lock_not_calibrated),
                            MaterialTheme.colors.onSurface,
                        )
                    }

                    else -> {
                        Triple(
                            stringResource(R.string.smarthome_lock_lock),
                            stringResource(R.string.smarthome_lock_open),
                            orange,
                        )
                    }
                }
            }

            else -> {
                Triple(
                    null,
                    stringResource(R.string.general_inactive),
                    MaterialTheme.colors.onSurface,
                )
            }
        }

        // unknownDevice overrides whatever the state mapping chose, so an unknown lock always
        // shows the unknown icon while keeping the lock texts and button.
        val finalIconId = if (unknownDevice) R.drawable.ic_unknown_large else iconId

        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionIcon(finalIconId, color)
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
            if (actionButtonText != null) {
                Spacer(modifier = Modifier.height(12.dp))
                ActionButton(
                    iconId = R.drawable.ic_key,
                    text = actionButtonText,
                    enabled = true,
                    loading = model.state == LockState.LOADING,
                    hasService = hasService,
                    analyticsName = "ChangeLockState",
                    openMissingService = openMissingService,
                    onClick = { changeLockState(model.id, model.state, model.state.toggle()) },
                )
            }
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * Picks a layout by capability, checking lists in a fixed order. An on/off entry wins over a lock,
 * and a lock wins over a dimmer. A device with none of them falls back to the icon-only view. For
 * example, a device reporting both onOff and dimmers is shown as a switch, and its dimmer cannot
 * be controlled from here.
 */
@Composable
fun UnknownDeviceActionPart(
    transducerModel: TransducerModel,
    hasService: Boolean,
    openMissingService: () -> Unit,
    changeLockState: (String, LockState, LockState) -> Unit,
    switchOnOff: (String, Boolean) -> Unit,
    addLevel: (String, Int) -> Unit,
) {
    when {
        // The switch and lock layouts get unknownDevice true, so they show the unknown icon
        // instead of their usual artwork.
        transducerModel.onOff.isNotEmpty() -> {
            SwitchActionPart(
                transducerModel = transducerModel,
                hasService = hasService,
                openMissingService = openMissingService,
                switchOnOff = switchOnOff,
                unknownDevice = true,
            )
        }

        transducerModel.locks.isNotEmpty() -> {
            LockActionPart(
                transducerModel = transducerModel,
                hasService = hasService,
                openMissingService = openMissingService,
                changeLockState = changeLockState,
                unknownDevice = true,
            )
        }

        // The dimmer fallback has no unknownDevice flag because it always uses the unknown icon
        // itself.
        transducerModel.dimmers.isNotEmpty() -> {
            DimmerActionPart(
                transducerModel = transducerModel,
                hasService = hasService,
                openMissingService = openMissingService,
                addLevel = addLevel,
            )
        }

        else -> {
            UnknownDevice(transducerModel)
        }
    }
}

@Composable
fun UnknownDevice(
    transducerModel: TransducerModel,
) {
    // Icon-only view. An active device has no text, so text is null and the dot uses steelSoft. An
    // inactive device adds the inactive label in onSurface.
    val (text: String?, color: Color) = when {
        !transducerModel.isActive -> {
            Pair(
                stringResource(R.string.general_inactive),
                MaterialTheme.colors.onSurface,
            )
        }

        else -> {
            Pair(
                null,
                steelSoft,
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        ActionIcon(R.drawable.ic_unknown_large, color)
        // When text is null, its spacer is skipped too, so the icon is followed directly by the 32
        // dp bottom spacer.
        if (text != null) {
            Spacer(modifier = Modifier.height(8.dp))
            StateText(text, color)
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Static view with no inputs, showing the wrongly-paired icon and the not-working text, both in
 * onSurface. ActionPart shows it only when the type is null and isWronglyPaired is set.
 */
@Composable
fun WronglyPairedActionPart() {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        ActionIcon(R.drawable.ic_wrongly_paired, MaterialTheme.colors.onSurface)
        Spacer(modifier = Modifier.height(8.dp))
        StateText(stringResource(R.string.smarthome_device_not_working), MaterialTheme.colors.onSurface)
        Spacer(modifier = Modifier.height(32.dp))
    }
}
