/*
 * Renders one thermostat tile for an overview screen. Thermostat turns a TransducerModel into
 * plain strings and callbacks: the first dimmer of the thermostat dimmer type supplies the target
 * temperature and step target, and the first air-temperature sensor supplies the current reading.
 * ThermostatContent lays these out in a ConstraintLayout: icon with a state dot, target
 * temperature, name, optional state line, optional battery icon, and the controls.
 * ThermostatButtons shows plus and minus step buttons when hasService is true, and otherwise an
 * activate button that opens the missing-service flow.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.DimmerType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.batteryIconOverview
import cz.o2.smartbox.iot.util.valueAndUnit
import cz.o2.smartbox.iot.util.onLongPress

/**
 * One step button, a fixed 38 by 30 dp target inside a RoundedBox; the gesture comes from
 * onLongPress, which receives enabled as is and gets onClick wrapped by clickWithAnalytics so each
 * press is reported under analyticsName.
 */
@Composable
private fun ThermostatButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    analyticsName: String,
    onClick: () -> Unit,
) {
    RoundedBox(
        content = {
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(30.dp)
                    .onLongPress(enabled = enabled, onDownRetried = clickWithAnalytics(analyticsName, onClick = onClick)),
                contentAlignment = Alignment.Center,
                content = {
                    Text(
                        text = text,
                        color = MaterialTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                    )
                },
            )
        },
        modifier = modifier,
    )
}

/**
 * Compact secondary button, fixed at 35 dp high with tight padding, labelled with the general
 * activate string; it calls onClick unchanged.
 */
@Composable
fun ActivateButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SecondaryButton(
        onClick = onClick,
        modifier = modifier,
        height = 35.dp,
        contentPadding = PaddingValues(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
    ) {
        Text(text = stringResource(id = R.string.general_activate))
    }
}

/**
 * Inactive devices get the theme primary color and active ones Green; ThermostatContent uses the
 * result for the icon dot and as the starting color of the state line.
 */
@Composable
private fun getThermostatStateColor(isActive: Boolean): Color =
    if (!isActive) MaterialTheme.colors.primary else Green

/**
 * Chooses the control set by hasService alone; isActive only enables or disables the step buttons.
 * The modifier goes on whichever root is shown, so constraints set by the caller position either
 * variant.
 */
@Composable
fun ThermostatButtons(
    isActive: Boolean,
    hasService: Boolean,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    openMissingService: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (hasService) {
        Column(
            modifier = modifier,
        ) {
            ThermostatButton(
                text = "+",
                enabled = isActive,
                analyticsName = "ThermostatRaiseTemperature",
                onClick = onPlusClick,
            )
            // Keeps a 4 dp gap between the raise and lower buttons in the column.
            Spacer(modifier = Modifier.height(4.dp))
            ThermostatButton(
                text = "-",
                enabled = isActive,
                analyticsName = "ThermostatLowerTemperature",
                onClick = onMinusClick,
            )
        }
    } else {
        ActivateButton(openMissingService, modifier)
    }
}

/**
 * Stateless tile: everything comes in as parameters. The whole tile is clickable and opens the
 * detail, and its height follows from the width by the aspect ratio, so a tile 170 dp wide is 140
 * dp tall.
 */
@Composable
fun ThermostatContent(
    name: String,
    isActive: Boolean,
    hasService: Boolean,
    temperature: String,
    currentTemperature: String?,
    batteryIcon: Int?,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    openDetail: () -> Unit,
    openMissingService: () -> Unit,
) {
    RoundedBox(
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.2142857f)
                    .clickable(onClick = openDetail)
                    .padding(16.dp),
            ) {
                // All six references are created even when the battery or state views are left
                // out; the conditional links below only refer to views that are actually composed.
                val (iconRef, buttonsRef, nameRef, temperatureRef, stateRef, batteryRef) = createRefs()

                // Declared var because the current-temperature branch below overrides it, and that
                // must happen before the state Text reads it.
                var stateColor = getThermostatStateColor(isActive)

                SensorIcon(
                    iconId = R.drawable.ic_heating,
                    dotColor = stateColor,
                    modifier = Modifier.constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        // The negative margin pulls the icon 2 dp past the start padding.
                        start.linkTo(parent.start, margin = (-2).dp)
                    },
                )

                Text(
                    text = temperature,
                    modifier = Modifier.constrainAs(temperatureRef) {
                        top.linkTo(iconRef.bottom, margin = 2.dp)
                        start.linkTo(parent.start)
                    },
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                // Inactive devices show the state color, otherwise the current temperature uses the text color
                val stateText = when {
                    !isActive -> stringResource(id = R.string.general_inactive)
                    // stateText is null only when the device is active and has no current reading;
                    // then no state line is drawn and the name anchors to the bottom instead.
                    currentTemperature != null -> {
                        stateColor = MaterialTheme.colors.onSurface
                        stringResource(
                            id = R.string.smarthome_thermostat_current_temperature,
                            currentTemperature,
                        )
                    }
                    else -> null
                }

                Text(
                    text = name,
                    modifier = Modifier.constrainAs(nameRef) {
                        // The name stacks directly above the state line when there is one,
                        // otherwise it sits on the tile's bottom edge.
                        if (stateText != null) {
                            bottom.linkTo(stateRef.top)
                        } else {
                            bottom.linkTo(parent.bottom)
                        }
                        start.linkTo(parent.start)
                        // The end bound stops 4 dp before the battery icon when present; with
                        // fillToConstraints, a single line and ellipsis, a long name is cut short
                        // instead of running under the icon.
                        if (batteryIcon != null) {
                            end.linkTo(batteryRef.start, margin = 4.dp)
                        } else {
                            end.linkTo(parent.end)
                        }
                        width = Dimension.fillToConstraints
                    },
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The battery image is only composed for a non-null drawable id, matching the
                // checks that link the name and state line to batteryRef.
                if (batteryIcon != null) {
                    Image(
                        painter = painterResource(id = batteryIcon),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(batteryRef) {
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    )
                }

                if (stateText != null) {
                    // Uses the same end rule as the name, so both text lines share one width and
                    // stay aligned.
                    Text(
                        text = stateText,
                        modifier = Modifier.constrainAs(stateRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            if (batteryIcon != null) {
                                end.linkTo(batteryRef.start, margin = 4.dp)
                            } else {
                                end.linkTo(parent.end)
                            }
                            width = Dimension.fillToConstraints
                        },
                        color = stateColor,
                        fontSize = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }

                // The controls are pinned to the top end corner, opposite the heating icon.
                ThermostatButtons(
                    isActive = isActive,
                    hasService = hasService,
                    onPlusClick = onPlusClick,
                    onMinusClick = onMinusClick,
                    openMissingService = openMissingService,
                    modifier = Modifier.constrainAs(buttonsRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                )
            }
        },
    )
}

/**
 * Sample tile, active and with service, so it shows the step buttons, a green dot and a state line
 * with the current temperature in the text color.
 */
@Preview
@Composable
fun ThermostatPreview() {
    SmartboxTheme {
        ThermostatContent(
            name = "Zerstáty",
            isActive = true,
            hasService = true,
            temperature = "23.4°C",
            currentTemperature = "20.4°C",
            batteryIcon = R.drawable.ic_battery_medium,
            onPlusClick = { },
            onMinusClick = { },
            openDetail = { },
            openMissingService = { },
        )
    }
}

/**
 * Adapts a TransducerModel to ThermostatContent and binds the device id into the callbacks, so the
 * tile itself never handles ids.
 */
@Composable
fun Thermostat(
    transducerModel: TransducerModel,
    hasService: Boolean,
    openDetail: (deviceId: String) -> Unit,
    changeLevel: (deviceId: String, sensorId: String, delta: Float) -> Unit,
    openMissingService: () -> Unit,
) {
    val dimmer = transducerModel.dimmers.firstOrNull { it.type == DimmerType.DANFOSS_THERMOSTAT }
    // Blank text when the device has no dimmer of the thermostat type or that dimmer yields no
    // value.
    val temperature = dimmer?.valueAndUnit ?: ""
    // Null when no air-temperature sensor exists, which hides the state line for an active device.
    val currentTemperature = transducerModel
        .sensors
        .firstOrNull { it.type == SensorType.AIR_TEMPERATURE }
        ?.valueAndUnit

    ThermostatContent(
        name = transducerModel.name,
        isActive = transducerModel.isActive,
        hasService = hasService,
        temperature = temperature,
        currentTemperature = currentTemperature,
        batteryIcon = transducerModel.batteryIconOverview,
        onPlusClick = { changeLevel(transducerModel.deviceId, dimmer?.id ?: "", 0.5f) },
        onMinusClick = { changeLevel(transducerModel.deviceId, dimmer?.id ?: "", -0.5f) },
        openDetail = { openDetail(transducerModel.deviceId) },
        openMissingService = openMissingService,
    )
}
