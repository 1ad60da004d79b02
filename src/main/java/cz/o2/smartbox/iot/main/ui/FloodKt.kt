/*
 * Draws a clickable Compose tile for a flood sensor. Flood reduces a TransducerModel to plain
 * values: whether the flood alarm reports water, the air temperature text, the battery icon and a
 * detail callback bound to the device id. It hands these to FloodSensorContent, which places the
 * icon, name, state line and optional battery image in a ConstraintLayout. Both the tile and the
 * TransducerModel extension take their colour from the private getFloodStateColor, so they apply
 * the same colour rule.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.batteryIconOverview
import cz.o2.smartbox.iot.util.valueAndUnit

@Composable
fun Flood(
    transducerModel: TransducerModel,
    openDetail: (String) -> Unit,
) {
    // Only the first FLOOD alarm is used. If the model has no FLOOD alarm, the sensor counts as
    // not flooded.
    val floodAlarm = transducerModel.alarms.find { it.type == AlarmType.FLOOD }
    val temperatureSensor = transducerModel.sensors.find { it.type == SensorType.AIR_TEMPERATURE }
    // flooded is true only when the alarm exists and its value equals FLOOD_DETECTED_ALARM_VALUE.
    // temperature stays null when there is no AIR_TEMPERATURE sensor, which drops the temperature
    // branch of the state text.
    FloodSensorContent(
        name = transducerModel.name,
        flooded = floodAlarm != null && floodAlarm.value == FLOOD_DETECTED_ALARM_VALUE,
        isActive = transducerModel.isActive,
        temperature = temperatureSensor?.valueAndUnit,
        batteryIcon = transducerModel.batteryIconOverview,
        openDetail = { openDetail(transducerModel.deviceId) },
    )
}

/**
 * Flood and getFloodStateColor both compare against this alarm value, so they agree on what counts
 * as flooded.
 */
private const val FLOOD_DETECTED_ALARM_VALUE = 1

@Composable
@Preview(showBackground = true)
fun FloodPreview() {
    // FloodSensorContent reads MaterialTheme colours, so the preview has to wrap it in the theme.
    SmartboxTheme {
        FloodSensorContent(
            name = "Husqvarna 305L Flexicut powerhead",
            flooded = false,
            isActive = true,
            temperature = "25 °C",
            batteryIcon = null,
            openDetail = { },
        )
    }
}

@Composable
fun FloodSensorContent(
    name: String,
    flooded: Boolean,
    isActive: Boolean,
    temperature: String?,
    batteryIcon: Int?,
    openDetail: () -> Unit,
) {
    RoundedBox {
        // The tile's height is its width divided by 1.2142857, so a 170 dp wide tile is 140 dp
        // tall. clickable comes before padding, so taps on the padding also open the detail.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable(onClick = openDetail)
                .padding(16.dp),
        ) {
            // batteryRef is always created, but constraints refer to it only when batteryIcon is
            // non-null.
            val (iconRef, nameText, descriptionText, batteryRef) = createRefs()

            // This is a var because the temperature branch below replaces it. SensorIcon has
            // already received the state colour by then, so only the description text changes
            // colour.
            var stateColor = getFloodStateColor(
                isSensorActive = isActive,
                isFloodDetected = flooded,
            )

            SensorIcon(
                R.drawable.ic_flood,
                stateColor,
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, (-2).dp)
                    },
            )

            // The name sits directly above the description, which is pinned to the bottom.
            // fillToConstraints limits its width, so long names end in an ellipsis instead of
            // overlapping the battery icon.
            Text(
                text = name,
                modifier = Modifier
                    .constrainAs(nameText) {
                        bottom.linkTo(descriptionText.top)
                        start.linkTo(parent.start)
                        if (batteryIcon != null) {
                            end.linkTo(batteryRef.start, 4.dp)
                        } else {
                            end.linkTo(parent.end)
                        }
                        width = Dimension.fillToConstraints
                    },
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The image is drawn only when a drawable id is given.
            batteryIcon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(batteryRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                )
            }

            // The first matching case wins. An inactive sensor that is also flooded shows the
            // inactive text, and a flooded sensor shows no temperature. If nothing matches, the
            // line is empty.
            val stateText = when {
                !isActive -> stringResource(id = R.string.general_inactive)
                flooded -> stringResource(id = R.string.smarthome_flood_detected)
                temperature != null -> {
                    // The temperature is shown in the theme color instead of the state color
                    stateColor = MaterialTheme.colors.secondary
                    stringResource(R.string.smarthome_temperature, temperature)
                }
                else -> ""
            }

            Text(
                text = stateText,
                modifier = Modifier
                    .constrainAs(descriptionText) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // This uses the same end rule as the name, so both lines leave a 4 dp gap
                        // before the battery icon.
                        if (batteryIcon != null) {
                            end.linkTo(batteryRef.start, 4.dp)
                        } else {
                            end.linkTo(parent.end)
                        }
                        width = Dimension.fillToConstraints
                    },
                color = stateColor,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun TransducerModel.getFloodStateColor(): Color {
    val floodAlarm = alarms.find { it.type == AlarmType.FLOOD }
    return getFloodStateColor(
        isSensorActive = isActive,
        isFloodDetected = floodAlarm != null && floodAlarm.value == FLOOD_DETECTED_ALARM_VALUE,
    )
}

@Composable
private fun getFloodStateColor(
    isSensorActive: Boolean,
    isFloodDetected: Boolean,
): Color = when {
    // Inactivity is checked first, so an inactive sensor gets primaryVariant even while its flood
    // alarm is raised.
    !isSensorActive -> MaterialTheme.colors.primaryVariant
    !isFloodDetected -> Green
    else -> Orange
}
