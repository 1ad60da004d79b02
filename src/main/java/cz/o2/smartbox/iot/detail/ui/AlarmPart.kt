/*
 * Renders one alarm of a device as a row with a bold label, a colored state text and an icon.
 * AlarmPart builds the row, taking the label from AlarmType.toName, the state text from
 * AlarmModel.toLocalizedValue and the icon from AlarmIcon. Both text helpers first map the alarm
 * to a string resource id inside remember, with 0 meaning no text, and only then resolve it with
 * stringResource. A value of 0 means the calm state everywhere: green text, all-ok or door-closed
 * wording, and the tamper-ok icon.
 */
package cz.o2.smartbox.iot.detail.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.Green as green
import cz.o2.smartbox.common.compose.theme.Orange as orange
import cz.o2.smartbox.core.db.model.AlarmModel
import cz.o2.smartbox.core.enums.gateway.AlarmType
import cz.o2.smartbox.iot.R

@Composable
fun AlarmPart(alarmModel: AlarmModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the label take all leftover width, which pushes the value text and icon
        // to the row's end. The stored name is shown only when the type is null.
        Text(
            modifier = Modifier.weight(1F),
            fontWeight = FontWeight.Bold,
            text = alarmModel.type?.toName() ?: alarmModel.name
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Any non-zero value, such as 1 for a smoke alarm, turns the text orange. Only 0 is green.
        Text(
            color = if (alarmModel.value == 0) green else orange,
            text = alarmModel.toLocalizedValue()
        )
        Spacer(modifier = Modifier.width(8.dp))
        AlarmIcon(alarmType = alarmModel.type, value = alarmModel.value)
    }
}

@Composable
fun AlarmIcon(alarmType: AlarmType?, value: Int) {
    // Only TAMPER has state-specific artwork. Every other type, and a null type, gets the generic
    // unknown icon.
    when (alarmType) {
        AlarmType.TAMPER -> {
            val tint =
                if (value == 0) green else MaterialTheme.colors.error
            Icon(
                painter = painterResource(if (value == 0) R.drawable.ic_tamper_ok else R.drawable.ic_tamper_alert),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = tint
            )
        }
        else -> {
            Icon(
                painter = painterResource(R.drawable.ic_unknown),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
        }
    }
}

@Composable
fun AlarmType.toName(): String {
    // 0 means the type has no name to show
    val resourceId = remember(this) {
        // The when has no else branch, so adding an AlarmType constant fails to compile until it
        // is mapped here. The four lock and unlock types map to 0 and produce an empty string.
        when (this) {
            AlarmType.TAMPER -> R.string.alarm_type_tamper
            AlarmType.GENERIC -> R.string.alarm_type_generic
            AlarmType.SMOKE -> R.string.alarm_type_smoke
            AlarmType.CO -> R.string.alarm_type_co
            AlarmType.CO2 -> R.string.alarm_type_co2
            AlarmType.HEAT -> R.string.alarm_type_heat
            AlarmType.DOOR_BELL -> R.string.alarm_type_doorbell
            AlarmType.DOOR_DETECTOR -> R.string.alarm_type_door
            AlarmType.MOTION_DETECTOR -> R.string.alarm_type_motion
            AlarmType.GLASS_BREAK_DETECTOR -> R.string.alarm_type_glass_break
            AlarmType.PULSE_PUSHBUTTON -> R.string.alarm_type_pushbutton
            AlarmType.GENERIC_TRIGGER -> R.string.alarm_type_trigger
            AlarmType.FLOOD -> R.string.alarm_type_flood
            AlarmType.MANUAL_LOCK,
            AlarmType.MANUAL_UNLOCK,
            AlarmType.RF_LOCK,
            AlarmType.RF_UNLOCK -> {
                0
            }
        }
    }

    // stringResource stays outside remember because it is composable and must run during
    // composition. Only the id lookup is cached, per enum constant.
    return if (resourceId != 0) {
        stringResource(resourceId)
    } else {
        ""
    }
}

@Composable
fun AlarmModel.toLocalizedValue(): String {
    // 0 means there is no text for the value
    val resourceId = remember(this) {
        // Value 0 picks the resting text: DOOR_DETECTOR gets the closed-door string, and every
        // other type, including null, gets the all-ok string.
        if (value == 0) {
            if (type == AlarmType.DOOR_DETECTOR) {
                R.string.smarthome_door_closed
            } else {
                R.string.alarm_all_ok
            }
        } else {
            // Non-zero values map per type, and several types share the default text. The lock
            // types and a null type reach else and give 0, which ends as an empty string.
            when (type) {
                AlarmType.TAMPER -> R.string.alarm_tamper_detected
                AlarmType.GENERIC -> R.string.alarm_type_default
                AlarmType.SMOKE -> R.string.alarm_smoke_detected
                AlarmType.CO -> R.string.alarm_co_detected
                AlarmType.CO2 -> R.string.alarm_co2_detected
                AlarmType.HEAT -> R.string.alarm_overheat_detected
                AlarmType.DOOR_BELL -> R.string.alarm_type_doorbell
                AlarmType.DOOR_DETECTOR -> R.string.smarthome_door_open
                AlarmType.MOTION_DETECTOR -> R.string.alarm_motion_detected
                AlarmType.GLASS_BREAK_DETECTOR -> R.string.alarm_type_default
                AlarmType.PULSE_PUSHBUTTON -> R.string.alarm_type_default
                AlarmType.GENERIC_TRIGGER -> R.string.alarm_type_default
                AlarmType.FLOOD -> R.string.alarm_water_detected

                else -> 0
            }
        }
    }

    return if (resourceId != 0) {
        // Kotlin's lowercase() uses the invariant locale, not the device's.
        stringResource(id = resourceId).lowercase()
    } else {
        ""
    }
}
