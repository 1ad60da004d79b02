/*
 * Draws one lock tile. Lock turns a TransducerModel into plain values and callbacks. LockContent
 * picks the tile colour and state text from isActive and LockState, then hands the tile to
 * UnsupportedContent with a LockButton as its trailing content. LockButton draws the toggle, or
 * ActivateButton when there is no service. A toggle passes the device id, the lock id, the current
 * state and state.toggle() up through changeLockState. While the state is LOADING, the button
 * shows a spinner and ignores clicks.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.Green
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.db.model.LockState
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.iot.util.batteryIconOverview

@Composable
fun Lock(
    transducerModel: TransducerModel,
    hasService: Boolean,
    changeLockState: (deviceId: String, lockId: String, from: LockState, to: LockState) -> Unit,
    openDetail: (deviceId: String) -> Unit,
    openMissingService: () -> Unit
) {
    // Only the first lock drives the tile; without one the tile is shown as inactive.
    val lock = transducerModel.locks.firstOrNull()
    // With no lock the tile gets isActive false and state ERROR, and onToggle does nothing. For
    // example, an active transducer with an empty locks list shows the inactive text in
    // primaryVariant colour.
    LockContent(
        name = transducerModel.name,
        isActive = transducerModel.isActive && lock != null,
        hasService = hasService,
        state = lock?.state ?: LockState.ERROR,
        batteryIcon = transducerModel.batteryIconOverview,
        onToggle = { lock?.let { changeLockState(transducerModel.deviceId, it.id, it.state, it.state.toggle()) } },
        openDetail = { openDetail(transducerModel.deviceId) },
        openMissingService = openMissingService
    )
}

@Composable
fun LockContent(
    name: String,
    isActive: Boolean,
    hasService: Boolean,
    state: LockState,
    batteryIcon: Int?,
    onToggle: () -> Unit,
    openDetail: () -> Unit,
    openMissingService: () -> Unit
) {
    // The checks run in order, so inactive or ERROR wins over CLOSED. LOADING falls through to
    // Orange, the same colour as OPEN.
    val color = when {
        !isActive || state == LockState.ERROR -> MaterialTheme.colors.primaryVariant
        state == LockState.CLOSED -> Green
        else -> Orange
    }
    // Inactivity is checked before ERROR, so an inactive lock in ERROR shows the inactive text.
    // LOADING falls through to the open text.
    val stateText = when {
        !isActive -> stringResource(id = R.string.general_inactive)
        state == LockState.ERROR -> stringResource(id = R.string.smarthome_lock_error)
        state == LockState.CLOSED -> stringResource(id = R.string.smarthome_lock_closed)
        else -> stringResource(id = R.string.smarthome_lock_open)
    }
    // The closed-lock icon is passed for every state; only the colour and text change.
    UnsupportedContent(
        name = name,
        icon = R.drawable.ic_lock_closed,
        stateColor = color,
        batteryIcon = batteryIcon,
        stateText = stateText,
        openDetail = openDetail
    ) {
        // LOADING still counts as enabled here; the transition flag is what blocks the click and
        // swaps in the spinner.
        LockButton(
            isActive && state != LockState.ERROR,
            transition = state == LockState.LOADING,
            closed = state == LockState.CLOSED,
            available = hasService,
            onClick = onToggle,
            openMissingService = openMissingService
        )
    }
}

@Composable
fun LockButton(
    enabled: Boolean,
    transition: Boolean,
    closed: Boolean,
    available: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    openMissingService: () -> Unit
) {
    // Without a service the activation button replaces the lock button, as for switches.
    if (available) {
        // Both the enabled and the disabled button keep this box; only the click handling and the
        // icon tint change.
        RoundedBox(modifier = modifier) {
            // Clicks are accepted only when enabled and not in transition. clickWithAnalytics
            // wraps onClick under the event name "ChangeLockState".
            Row(
                modifier = Modifier
                    .clickable(
                        enabled = enabled && !transition,
                        onClick = clickWithAnalytics("ChangeLockState", onClick = onClick)
                    )
                    .padding(6.dp)
            ) {
                // During LOADING the spinner takes the key icon's 24 dp slot, so the row keeps its
                // size.
                if (transition) {
                    SmartBoxLoading(modifier = Modifier.size(24.dp))
                } else {
                    // The key is tinted onSurface when enabled and borderColor otherwise, so an
                    // ERROR or inactive lock shows a greyed key.
                    Image(
                        painter = painterResource(id = R.drawable.ic_key),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(
                            if (enabled) MaterialTheme.colors.onSurface else LocalExtraColors.current.borderColor
                        )
                    )
                }
                // Only a CLOSED lock offers the unlock text; OPEN, LOADING and ERROR all show the
                // lock text.
                Text(stringResource(if (closed) R.string.smarthome_lock_unlock else R.string.smarthome_lock_lock))
            }
        }
    } else {
        ActivateButton(onClick = openMissingService, modifier = modifier)
    }
}

/**
 * Stacks LockContent variants, one per row, so each LockState can be compared side by side.
 */
@Preview
@Composable
fun LockPreview() {
    Column {
        // OPEN with a low battery icon and a name long enough to test overflow.
        LockContent(
            "Lock sensor has really long name and overflows",
            true,
            true,
            LockState.OPEN,
            R.drawable.ic_battery_low_vertical,
            {},
            {},
            {}
        )
        // LOADING, which shows the spinner in place of the key.
        LockContent(
            "Lock sensor has really long name and overflows",
            true,
            true,
            LockState.LOADING,
            R.drawable.ic_battery_low_vertical,
            {},
            {},
            {}
        )
        // CLOSED with a null battery icon, the case without a battery indicator.
        LockContent(
            "Lock sensor has really long name and overflows",
            true,
            true,
            LockState.CLOSED,
            null,
            {},
            {},
            {}
        )
        // ERROR, which disables the button and greys the key.
        LockContent(
            "Lock sensor has really long name and overflows",
            true,
            true,
            LockState.ERROR,
            R.drawable.ic_battery_low_vertical,
            {},
            {},
            {}
        )
        // hasService false, so ActivateButton replaces the lock button.
        LockContent(
            "Lock sensor has really long name and overflows",
            true,
            false,
            LockState.OPEN,
            R.drawable.ic_battery_low_vertical,
            {},
            {},
            {}
        )
    }
}
