/*
 * Draws a clickable tile for a motion-detector device with an icon and coloured state dot, the
 * device name, a one-line status text and an optional battery icon. Motion pulls the motion alarm,
 * air-temperature reading and battery icon out of a TransducerModel and passes plain values to
 * MotionSensorContent, which does all the layout, so the preview can feed it sample values without
 * a model. The dot and status colours come from getMotionStateColor, and its TransducerModel
 * extension applies the same alarm lookup to a model directly.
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
fun Motion(
    transducerModel: TransducerModel,
    openDetail: (String) -> Unit,
) {
    // Only the first MOTION_DETECTOR alarm counts. With no such alarm motionAlarm is null, and
    // null == 1 is false, so motionDetected is false. Motion is reported only for a value of
    // exactly 1, so a value of 2 reads as no motion.
    val motionAlarm = transducerModel.alarms.firstOrNull { it.type == AlarmType.MOTION_DETECTOR }
    // A missing sensor leaves temperature null, and an active sensor with no motion then shows an
    // empty status line.
    val airTemperatureSensor =
        transducerModel.sensors.firstOrNull { it.type == SensorType.AIR_TEMPERATURE }

    MotionSensorContent(
        name = transducerModel.name,
        motionDetected = motionAlarm?.value == 1,
        isActive = transducerModel.isActive,
        temperature = airTemperatureSensor?.let { it.valueAndUnit },
        batteryIcon = transducerModel.batteryIconOverview,
        openDetail = { openDetail(transducerModel.deviceId) }
    )
}

/**
 * Sample values show the motion-detected state with the 40 battery icon.
 */
@Preview
@Composable
private fun MotionPreview() {
    SmartboxTheme {
        MotionSensorContent(
            name = "Bedroom motion",
            motionDetected = true,
            isActive = true,
            temperature = "21.1 °C",
            batteryIcon = R.drawable.ic_battery_40,
            openDetail = {}
        )
    }
}

@Composable
fun MotionSensorContent(
    name: String,
    motionDetected: Boolean,
    isActive: Boolean,
    temperature: String?,
    @DrawableRes batteryIcon: Int?,
    openDetail: () -> Unit
) {
    RoundedBox {
        // clickable comes before padding, so the whole tile is tappable, padding included. Height
        // is width / 1.2142857, so a 170dp-wide tile is 140dp tall.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable(onClick = openDetail)
                .padding(16.dp)
        ) {
            // batteryTextRef is created even without a battery icon. Constraints refer to it only
            // when batteryIcon is non-null, which is also the only case where a composable is
            // bound to it.
            val (motionIcon, nameTextRef, temperatureTextRef, batteryTextRef) = createRefs()
            val motionColor =
                getMotionStateColor(isActive = isActive, motionDetected = motionDetected)

            SensorIcon(
                modifier = Modifier.constrainAs(motionIcon) {
                    top.linkTo(parent.top)
                    // The negative margin pulls the icon 2dp past the padded start edge.
                    start.linkTo(parent.start, margin = (-2).dp)
                },
                iconId = R.drawable.ic_motion,
                dotColor = motionColor
            )

            Text(
                text = name,
                modifier = Modifier.constrainAs(nameTextRef) {
                    // The name is stacked directly above the status line, so both texts sit at the
                    // bottom of the tile.
                    bottom.linkTo(temperatureTextRef.top)
                    start.linkTo(parent.start)
                    // With a battery icon, the text ends 4dp before it, so ellipsizing starts
                    // before the icon. fillToConstraints then sets the width to exactly that span.
                    if (batteryIcon != null) {
                        end.linkTo(batteryTextRef.start, margin = 4.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                },
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            batteryIcon?.let {
                Image(painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(batteryTextRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    })
            }

            // The temperature is only shown for an active sensor without detected motion
            val temperatureText: String
            val temperatureTextColor: Color
            // Branch order sets priority. An inactive sensor shows general_inactive even when
            // motion is detected. Motion beats temperature. An active, idle sensor with no
            // temperature gets an empty string in the idle colour.
            if (!isActive) {
                temperatureText = stringResource(R.string.general_inactive)
                temperatureTextColor = motionColor
            } else if (motionDetected) {
                temperatureText = stringResource(R.string.smarthome_motion_detected)
                temperatureTextColor = motionColor
            } else if (temperature != null) {
                temperatureText = stringResource(R.string.smarthome_temperature, temperature)
                // This is the only case that uses the theme secondary colour. The other cases
                // match the icon dot.
                temperatureTextColor = MaterialTheme.colors.secondary
            } else {
                temperatureText = ""
                temperatureTextColor = motionColor
            }
            Text(
                text = temperatureText,
                modifier = Modifier.constrainAs(temperatureTextRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    if (batteryIcon != null) {
                        end.linkTo(batteryTextRef.start, margin = 4.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                },
                color = temperatureTextColor,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun getMotionStateColor(isActive: Boolean, motionDetected: Boolean): Color {
    // Inactive is checked first, so it wins regardless of motion. Active sensors are Green when
    // idle and Orange on motion.
    return when {
        !isActive -> MaterialTheme.colors.primaryVariant
        !motionDetected -> Green
        else -> Orange
    }
}

/**
 * Uses the same rule as Motion: the first MOTION_DETECTOR alarm, with a value of exactly 1.
 */
@Composable
fun TransducerModel.getMotionStateColor(): Color {
    return getMotionStateColor(isActive = isActive,
        motionDetected = alarms.firstOrNull { it.type == AlarmType.MOTION_DETECTOR }?.value == 1)
}
