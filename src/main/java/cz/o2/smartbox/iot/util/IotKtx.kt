/*
 * Extensions for the Compose IoT screens: a press-and-hold modifier that fires a callback
 * repeatedly while a finger stays down and shows a press indication, plus mappings from battery
 * levels and transducer types to drawable, string and colour resources, and text formatting for
 * scaled readings and coordinates. onLongPress remembers one interaction source, passes it to
 * detectLongPress inside pointerInput, and attaches an indication to that same source. The
 * indication therefore follows the Press and Release events the detector emits. The dimmer, sensor
 * and meter formatters all delegate to getValueAndUnit.
 */
package cz.o2.smartbox.iot.util

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.Orange as orange
import cz.o2.smartbox.core.db.model.DimmerModel
import cz.o2.smartbox.core.db.model.MeterModel
import cz.o2.smartbox.core.db.model.SensorModel
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.core.enums.gateway.TransducerType
import cz.o2.smartbox.iot.R
import cz.o2.smartbox.map.domain.AddressHolder

import java.text.DecimalFormat

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles one gesture at a time: each first down is consumed and a child coroutine emits Press,
 * calls onDownRetried every retryDelayMs until the pointer goes up or the gesture is cancelled,
 * and then emits the matching Release.
 */
private suspend fun PointerInputScope.detectLongPress(
    enabled: Boolean = true,
    retryDelayMs: Long = 200,
    interactionSource: MutableInteractionSource,
    onDownRetried: () -> Unit,
): Unit =
    forEachGesture {
        // The launched loop is a child of this scope, so the next gesture is not handled until the
        // loop has stopped and its Release has been emitted.
        coroutineScope {
            awaitPointerEventScope {
                val down = awaitFirstDown()
                down.consume()
                // This flag is shared between the pointer-waiting code and the launched loop, and
                // the loop stops once it is cleared.
                var notCanceled = true
                launch {
                    var press: PressInteraction.Press? = null
                    // When enabled is false, no Press is emitted and the callback never runs, but
                    // the down is still consumed.
                    if (notCanceled && enabled) {
                        val newPress = PressInteraction.Press(down.position)
                        press = newPress
                        interactionSource.emit(newPress)
                    }
                    // Keeps calling onDownRetried until the pointer is lifted or the gesture is cancelled
                    while (notCanceled && enabled) {
                        // The first call happens right after the down, then one per delay. With
                        // the 200 ms default and a 500 ms hold, calls come at about 0, 200 and 400
                        // ms.
                        onDownRetried()
                        delay(retryDelayMs)
                    }
                    // Copies the captured var into a local val so the null check can smart-cast
                    // it.
                    val latestPress = press
                    if (latestPress != null) {
                        interactionSource.emit(PressInteraction.Release(latestPress))
                    }
                }
                // Returns on pointer up and on cancellation alike, and either one ends the retry
                // loop.
                waitForUpOrCancellation(PointerEventPass.Main)
                notCanceled = false
            }
        }
    }

internal fun Modifier.onLongPress(
    enabled: Boolean = true,
    retryDelayMs: Long = 200,
    onDownRetried: () -> Unit,
): Modifier =
    composed {
        val interactionSource = remember { MutableInteractionSource() }
        // Because the key is Unit, the detector is not restarted on recomposition, so it keeps the
        // first enabled, retryDelayMs and callback values it received.
        pointerInput(Unit) {
            detectLongPress(
                enabled,
                retryDelayMs,
                interactionSource,
                onDownRetried,
            )
        }.indication(
            interactionSource,
            LocalIndication.current,
        )
    }

/**
 * 255 maps to unknown, 81–254 to full, 41–80 to medium, 1–40 to low, and 0 or below to empty. A
 * null level gives a null icon.
 */
internal val TransducerModel.batteryIcon: Int?
    get() {
        return batteryLevel?.let { level ->
            when {
                level == 255 -> R.drawable.ic_battery_unknown_vertical
                level > 80 -> R.drawable.ic_battery_full_vertical
                level > 40 -> R.drawable.ic_battery_medium_vertical
                level > 0 -> R.drawable.ic_battery_low_vertical
                else -> R.drawable.ic_battery_empty_vertical
            }
        }
    }

/**
 * Returns an icon only for levels that need a warning: low for 1–40 and empty for 0 or below.
 * Levels above 40, including 255, give null.
 */
internal val TransducerModel.batteryIconOverview: Int?
    get() {
        return batteryLevel?.let { level ->
            when {
                level <= 40 && level > 0 -> R.drawable.ic_battery_low_vertical
                level <= 40 -> R.drawable.ic_battery_empty_vertical
                else -> null
            }
        }
    }

@Composable
internal fun TransducerModel.getBatteryColor(): Color {
    val level = batteryLevel
    // Both a null level and a level of 0 or below use the error colour. Levels above 40, including
    // 255, are green.
    return when {
        level == null -> MaterialTheme.colors.error
        level > 40 -> green
        level > 0 -> orange
        else -> MaterialTheme.colors.error
    }
}

/**
 * A null type falls back to the unknown icon, and any new enum constant needs its own branch here.
 */
internal val TransducerType?.iconId: Int
    get() = when (this) {
        TransducerType.SWITCH -> R.drawable.ic_switch
        TransducerType.LOCK -> R.drawable.ic_lock_closed
        TransducerType.THERMOMETER -> R.drawable.ic_thermometer
        TransducerType.MOTION_SENSOR -> R.drawable.ic_motion
        TransducerType.THERMOSTAT -> R.drawable.ic_heating
        TransducerType.DOOR_SENSOR -> R.drawable.ic_door_closed
        TransducerType.FLOOD_SENSOR -> R.drawable.ic_flood
        TransducerType.SMOKE_SENSOR -> R.drawable.ic_smoke
        TransducerType.ELECTRIC_METER -> R.drawable.ic_speedtest
        null -> R.drawable.ic_unknown
    }

/**
 * Only motion and door sensors have a label.
 */
internal val TransducerType?.labelId: Int?
    get() = when (this) {
        TransducerType.MOTION_SENSOR -> R.string.alarm_type_motion
        TransducerType.DOOR_SENSOR -> R.string.alarm_type_door
        else -> null
    }

internal val DimmerModel.valueAndUnit: String
    get() = getValueAndUnit(level, factor, unit.orEmpty())

/**
 * Rounds to at most three decimals and drops trailing zeros, so 50.08751 becomes "50.088". The
 * decimal separator follows the default locale.
 */
internal fun AddressHolder.latLng(): String =
    DecimalFormat("#.###").let { "${it.format(latitude)}, ${it.format(longitude)}" }

internal fun getValueAndUnit(
    value: Int,
    factor: Int,
    unit: String,
): String {
    val formatter = DecimalFormat("#.#")
    // A factor of 0 leaves the value unscaled instead of dividing by zero. For example, value 215
    // with factor 10 gives "21.5" followed by the unit.
    val finalValue = value.toFloat().let { if (factor != 0) it / factor else it }
    return "${formatter.format(finalValue)} $unit"
}

internal val SensorModel.valueAndUnit: String
    get() = getValueAndUnit(value, factor, unit.orEmpty())

/**
 * Meter readings are formatted with the same one-decimal rule as sensors and dimmers.
 */
internal val MeterModel.valueAndUnit: String
    get() = getValueAndUnit(value, factor, unit.orEmpty())
