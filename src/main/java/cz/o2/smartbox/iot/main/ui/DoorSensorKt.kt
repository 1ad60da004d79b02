/*
 * Draws a clickable tile for a door sensor that shows a door icon, the sensor name, a state line
 * and an optional battery icon. DoorSensor reads the open flag from the model's door-detector
 * alarm and passes plain values to DoorSensorContent, which lays them out in a ConstraintLayout.
 * The icon and colour helpers are shared, and the model extensions derive the open flag the same
 * way as DoorSensor, so other screens show the same icon and colour.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.Orange as orange
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.batteryIconOverview

@Composable
fun DoorSensor(transducerModel: TransducerModel, openDetail: (String) -> Unit) {
    // Open only when the first DOOR_DETECTOR alarm has value 1; a missing alarm, or any other
    // value, counts as closed.
    val open = transducerModel.alarms.find { it.type == AlarmType.DOOR_DETECTOR }?.value == 1

    // The click lambda captures deviceId, so the content composable needs no model.
    DoorSensorContent(
        name = transducerModel.name,
        open = open,
        isActive = transducerModel.isActive,
        batteryIcon = transducerModel.batteryIconOverview,
        openDetail = { openDetail(transducerModel.deviceId) }
    )
}

@Composable
internal fun DoorSensorContent(
    name: String,
    open: Boolean,
    isActive: Boolean,
    @DrawableRes batteryIcon: Int?,
    openDetail: () -> Unit
) {
    RoundedBox {
        // With fillMaxWidth and aspectRatio the height follows the width, e.g. 340 dp wide gives
        // 280 dp tall.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(1F)
                .aspectRatio(1.2142857F)
                .clickable(onClick = openDetail)
                .padding(16.dp),
        ) {
            val (iconRef, nameRef, stateRef, batteryRef) = createRefs()
            // One colour is shared by the icon dot and the state text, so both always change
            // together.
            val accentColor = getDoorStateColor(isActive, open)
            // Icon
            SensorIcon(
                iconId = getDoorIcon(open),
                dotColor = accentColor,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    // The negative margin moves the icon 2 dp into the left padding.
                    start.linkTo(parent.start, margin = (-2).dp)
                }
            )
            // Name
            Text(
                text = name,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(nameRef) {
                    // The name is stacked on top of the state text, which is pinned to the bottom,
                    // so both sit at the bottom of the tile.
                    bottom.linkTo(stateRef.top)
                    start.linkTo(parent.start)
                    if (batteryIcon != null)
                        end.linkTo(batteryRef.start, margin = 4.dp)
                    else
                        // attach to the end of the parent
                        end.linkTo(parent.end)
                    // preferredWrapContent keeps the name at its text width but within its links;
                    // with maxLines 1 it is cut with an ellipsis.
                    width = Dimension.preferredWrapContent
                }
            )
            // Battery (if exists)
            if (batteryIcon != null) {
                // Only reached when batteryIcon is not null, so painterResource never gets a null
                // id.
                Image(
                    painter = painterResource(batteryIcon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(batteryRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }
            // State
            val desc = when {
                !isActive -> stringResource(R.string.general_inactive)
                !open -> stringResource(R.string.smarthome_door_closed)
                else -> stringResource(R.string.smarthome_door_open)
            }
            Text(
                text = desc,
                color = accentColor,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(stateRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // attach to the battery icon if shown, otherwise to the end of the parent
                    if (batteryIcon != null)
                        end.linkTo(batteryRef.start, margin = 4.dp)
                    else
                        end.linkTo(parent.end)
                    width = Dimension.wrapContent
                }
            )
        }
    }
}

@Preview
@Composable
fun DoorSensorPreview() {
    // A long name lets the preview show the ellipsis both beside a battery icon and without one.
    val name = "Door sensor has really long name and overflows"
    Column {
        DoorSensorContent(
            name = name,
            open = true,
            isActive = true,
            batteryIcon = R.drawable.ic_battery_empty_vertical,
            openDetail = {}
        )
        DoorSensorContent(
            name = name,
            open = true,
            isActive = true,
            batteryIcon = null,
            openDetail = {}
        )
    }
}

@DrawableRes
@Composable
private fun getDoorIcon(open: Boolean): Int = if (open) R.drawable.ic_door_open else R.drawable.ic_door_closed

@Composable
internal fun getDoorStateColor(isActive: Boolean, open: Boolean): Color {
    return when {
        // Inactive takes the theme's onSurface colour before the open flag is checked; otherwise
        // closed is green and open is orange.
        !isActive -> MaterialTheme.colors.onSurface
        !open -> green
        else -> orange
    }
}

/**
 * Works out the open flag the same way as DoorSensor, so the icon matches the tile.
 */
@DrawableRes
@Composable
fun TransducerModel.getDoorIcon(): Int =
    getDoorIcon(alarms.find { it.type == AlarmType.DOOR_DETECTOR }?.value == 1)

@Composable
fun TransducerModel.getDoorStateColor(): Color {
    // Same alarm lookup as DoorSensor, so this colour matches the tile's state text.
    val open = alarms.find { it.type == AlarmType.DOOR_DETECTOR }?.value == 1
    return getDoorStateColor(isActive, open)
}
