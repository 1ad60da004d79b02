/*
 * Renders a smoke detector tile in Compose. Smoke reads the smoke alarm flag and the air
 * temperature from a TransducerModel and passes plain values to SmokeSensorContent, which places
 * the icon, name, battery image and a state line in a ConstraintLayout. The state color comes from
 * getSmokeStateColor, which the TransducerModel extension at the end also calls with the same
 * alarm rule. The preview feeds fixed values straight into the content composable.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.Orange as orange
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.core.enums.gateway.SensorType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.batteryIconOverview
import cz.o2.smartbox.iot.util.valueAndUnit

@Composable
fun Smoke(transducerModel: TransducerModel, openDetail: (String) -> Unit) {
    // smoked is true only when a SMOKE alarm exists and its value equals 1; a missing alarm or any
    // other value gives false.
    val smoked = transducerModel.alarms.firstOrNull {
        it.type == AlarmType.SMOKE
    }?.value == 1
    // Null when there is no AIR_TEMPERATURE sensor, in which case the state line cannot fall back
    // to the temperature.
    val airTemperature = transducerModel.sensors.firstOrNull {
        it.type == SensorType.AIR_TEMPERATURE
    }?.valueAndUnit

    // The click handler is wrapped so the content composable gets a no-argument callback that
    // still passes this device's id.
    SmokeSensorContent(
        name = transducerModel.name,
        smoked = smoked,
        isActive = transducerModel.isActive,
        temperature = airTemperature,
        batteryIcon = transducerModel.batteryIconOverview,
        openDetail = { openDetail(transducerModel.deviceId) }
    )
}

@Preview
@Composable
private fun SmokePreview() {
    SmartboxTheme {
        SmokeSensorContent(
            name = "Smoke Sensor",
            smoked = true,
            isActive = true,
            temperature = "24.5 °C",
            batteryIcon = R.drawable.ic_general_battery_charged,
            openDetail = {}
        )
    }
}

@Composable
fun SmokeSensorContent(
    name: String,
    smoked: Boolean,
    isActive: Boolean,
    temperature: String?,
    @DrawableRes batteryIcon: Int?,
    openDetail: () -> Unit
) {
    RoundedBox {
        // Height follows width through the fixed aspect ratio, and clickable comes before padding,
        // so the padded area is part of the click target too.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio = 1.2142857f)
                .clickable(onClick = openDetail)
                .padding(16.dp)
        ) {
            // batteryIconRef is created even when no battery image is drawn; it is then only
            // linked to when batteryIcon is non-null.
            val (smokeIcon, textName, stateValueText, batteryIconRef) = createRefs()

            // The state text reuses this color unless it shows the temperature
            var stateColor = getSmokeStateColor(isActive, smoked)

            SensorIcon(
                modifier = Modifier.constrainAs(smokeIcon) {
                    top.linkTo(parent.top)
                    // The negative margin pulls the icon 2dp past the start padding.
                    start.linkTo(parent.start, margin = (-2).dp)
                },
                iconId = R.drawable.ic_smoke,
                dotColor = stateColor
            )

            Text(
                modifier = Modifier.constrainAs(textName) {
                    // The name is anchored to the top of the state text, so both lines stack at
                    // the bottom of the tile.
                    bottom.linkTo(stateValueText.top)
                    start.linkTo(parent.start)
                    // This null check must match the one guarding the Image below, otherwise the
                    // text would link to a reference that is never placed.
                    if (batteryIcon != null) {
                        end.linkTo(batteryIconRef.start, margin = 4.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                },
                text = name,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The battery image is composed only for a non-null resource id.
            batteryIcon?.let { resId ->
                Image(
                    painter = painterResource(id = resId),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(batteryIconRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }

            Text(
                text = when {
                    // Branch order sets precedence: inactive wins over smoke, and smoke wins over
                    // temperature; for example an inactive tile with smoke shows the inactive
                    // text.
                    !isActive -> stringResource(id = R.string.general_inactive)
                    smoked -> stringResource(id = R.string.smarthome_smoke_detected)
                    temperature != null -> {
                        // The reassignment works because the text argument is evaluated before
                        // color reads stateColor; the icon above has already taken the state
                        // color, so with isActive true, no smoke and "24.5 °C" the icon dot stays
                        // green while this text uses the secondary color.
                        stateColor = MaterialTheme.colors.secondary
                        val temperatureLabel =
                            stringResource(id = R.string.smarthome_temperature, temperature)
                        temperatureLabel
                    }
                    else -> ""
                },
                modifier = Modifier.constrainAs(stateValueText) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    if (batteryIcon != null) {
                        end.linkTo(batteryIconRef.start, margin = 4.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                },
                color = stateColor,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Derives smoked with the same alarm rule as Smoke, so callers holding a model get the same color
 * as the tile.
 */
@Composable
fun TransducerModel.getSmokeStateColor() = getSmokeStateColor(
    isActive = isActive,
    smoked = alarms.firstOrNull { it.type == AlarmType.SMOKE }?.value == 1
)

@Composable
internal fun getSmokeStateColor(isActive: Boolean, smoked: Boolean) = when {
    // Inactive devices get the neutral onBackground color whatever their smoke alarm says.
    !isActive -> MaterialTheme.colors.onBackground
    !smoked -> green
    else -> orange
}
