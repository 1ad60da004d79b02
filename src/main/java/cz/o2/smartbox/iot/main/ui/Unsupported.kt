/*
 * Renders an overview tile for a device without a dedicated tile. The tile's status color, status
 * text and optional quick-action control come from the device's first on/off service, else its
 * first lock, else its first thermostat-typed dimmer. Unsupported derives these values and wraps
 * the caller's callbacks with the device id and service id filled in. It then hands everything,
 * plus the name and battery icon, to UnsupportedContent, which places the pieces in a fixed-ratio
 * card. Tapping the card opens the detail view, while the action controls call the switch, lock or
 * level callbacks.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.OnOffState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.DimmerType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.batteryIconOverview

/**
 * Branch order sets priority: a device with both an on/off service and a lock is shown as a
 * switch, and the thermostat is used only when neither exists.
 */
@Composable
fun Unsupported(
    transducerModel: TransducerModel,
    hasService: Boolean,
    openDetail: (deviceId: String) -> Unit,
    changeLevel: (deviceId: String, serviceId: String, step: Float) -> Unit,
    switchOnOff: (deviceId: String, serviceId: String, state: Boolean) -> Unit,
    changeLockState: (deviceId: String, serviceId: String, from: LockState, to: LockState) -> Unit,
    openMissingService: () -> Unit
) {
    // The icon is the unknown drawable in every branch, whatever services the device has.
    val icon = R.drawable.ic_unknown
    // These vars are declared without values and assigned in every branch of the when below, so
    // each is definitely set before UnsupportedContent reads it.
    var color: Color
    var state: String?
    val active = transducerModel.isActive
    // Only the first on/off service and the first lock are considered; any further ones are
    // ignored here.
    val onOff = transducerModel.onOff.firstOrNull()
    val lock = transducerModel.locks.firstOrNull()
    // find returns the first dimmer of the thermostat type, or null if there is none.
    val thermostat = transducerModel.dimmers.find { it.type == DimmerType.DANFOSS_THERMOSTAT }
    var action: (@Composable () -> Unit)?
    when {
        onOff != null -> {
            // Inactivity overrides the switch state: an inactive device gets primaryVariant even
            // when on, and an active one gets Green when on and SteelSoft when off.
            color = if (!active) MaterialTheme.colors.primaryVariant else if (onOff.state) Green else SteelSoft
            state = when {
                !active -> stringResource(id = R.string.general_inactive)
                onOff.state -> stringResource(id = R.string.smarthome_switch_on)
                else -> stringResource(id = R.string.smarthome_switch_off)
            }
            action = {
                SwitchButton(
                    active,
                    loading = onOff.onOffState == OnOffState.LOADING,
                    on = onOff.state,
                    hasService = hasService,
                    onClick = { switchOnOff(transducerModel.deviceId, onOff.id, !onOff.state) },
                    openMissingService = openMissingService
                )
            }
        }
        lock != null -> {
            // ERROR shares the inactive color, and every state other than ERROR and CLOSED falls
            // through to Orange.
            color = if (!active || lock.state == LockState.ERROR) MaterialTheme.colors.primaryVariant else when (lock.state) {
                LockState.CLOSED -> Green
                else -> Orange
            }
            // Text checks run in order: inactive first, then ERROR, then CLOSED, and any remaining
            // state gets the open text.
            state = when {
                !active -> stringResource(id = R.string.general_inactive)
                lock.state == LockState.ERROR -> stringResource(id = R.string.smarthome_lock_error)
                lock.state == LockState.CLOSED -> stringResource(id = R.string.smarthome_lock_closed)
                else -> stringResource(id = R.string.smarthome_lock_open)
            }
            action = {
                LockButton(
                    active,
                    transition = lock.state == LockState.LOADING,
                    closed = lock.state == LockState.CLOSED,
                    available = hasService,
                    onClick = {
                        changeLockState(
                            transducerModel.deviceId,
                            lock.id,
                            lock.state,
                            lock.state.toggle()
                        )
                    },
                    openMissingService = openMissingService
                )
            }
        }
        thermostat != null -> {
            // An active thermostat is always Orange, because no temperature state is read here.
            color = if (!active) MaterialTheme.colors.primaryVariant else Orange
            action = {
                ThermostatButtons(
                    active,
                    hasService = hasService,
                    onPlusClick = { changeLevel(transducerModel.deviceId, thermostat.id, 0.5f) },
                    onMinusClick = { changeLevel(transducerModel.deviceId, thermostat.id, -0.5f) },
                    openMissingService = openMissingService
                )
            }
            // An active thermostat has no status text, so the name drops to the bottom of the
            // card.
            state = if (!active) stringResource(id = R.string.general_inactive) else null
        }
        else -> {
            action = null
            // Without a known service the color stays SteelSoft even when the device is inactive,
            // and only the text marks inactivity.
            color = SteelSoft
            state = if (!active) stringResource(id = R.string.general_inactive) else null
        }
    }
    UnsupportedContent(
        name = transducerModel.name,
        icon = icon,
        stateColor = color,
        batteryIcon = transducerModel.batteryIconOverview,
        stateText = state,
        openDetail = { openDetail(transducerModel.deviceId) },
        action = action
    )
}

/**
 * Lays out the tile: icon with a colored dot at top start, action at top end, and name over
 * optional state text at the bottom, left of the optional battery icon.
 */
@Composable
fun UnsupportedContent(
    name: String,
    icon: Int,
    stateColor: Color,
    batteryIcon: Int?,
    stateText: String?,
    openDetail: () -> Unit,
    action: (@Composable () -> Unit)? = null
) {
    RoundedBox {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable(onClick = openDetail)
                .padding(16.dp)
        ) {
            // All five refs are created up front, but the optional ones are linked only when their
            // content exists, as the conditions below guarantee.
            val (iconRef, nameRef, actionRef, stateRef, batteryRef) = createRefs()
            SensorIcon(
                iconId = icon,
                dotColor = stateColor,
                modifier = Modifier.constrainAs(iconRef) {
                    top.linkTo(parent.top)
                    // The negative margin shifts the icon 2dp past the start edge.
                    start.linkTo(parent.start, (-2).dp)
                }
            )
            Text(
                text = name,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.constrainAs(nameRef) {
                    // The name stacks directly above the state text when there is one; otherwise
                    // it takes the bottom edge itself.
                    if (stateText != null) {
                        bottom.linkTo(stateRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                    start.linkTo(parent.start)
                    if (batteryIcon != null) {
                        // Ending 4dp before the battery icon keeps a long name from running under
                        // it.
                        end.linkTo(batteryRef.start, 4.dp)
                    } else {
                        end.linkTo(parent.end)
                    }
                    // fillToConstraints sizes the text to the span between its start and end
                    // links, which lets the single line ellipsize.
                    width = Dimension.fillToConstraints
                }
            )
            if (stateText != null) {
                Text(
                    text = stateText,
                    color = stateColor,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.constrainAs(stateRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        // The state text uses the same end rule as the name, so both lines end at
                        // the same place.
                        if (batteryIcon != null) {
                            end.linkTo(batteryRef.start, 4.dp)
                        } else {
                            end.linkTo(parent.end)
                        }
                        width = Dimension.fillToConstraints
                    }
                )
            }
            if (batteryIcon != null) {
                Image(
                    painter = painterResource(id = batteryIcon),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(batteryRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }
            // The action sits at the top end, across from the sensor icon, and is omitted entirely
            // when null.
            if (action != null) {
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier.constrainAs(actionRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                ) { action() }
            }
        }
    }
}
