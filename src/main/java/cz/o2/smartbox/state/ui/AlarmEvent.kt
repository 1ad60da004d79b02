/*
 * Renders the alarm cards shown when the security state reports a breach, smoke or water leak.
 * Breach, Smoke and WaterLeak each build the same row: an icon tinted in the secondary colour, a
 * bold title over a small description naming the triggering device, and a DismissAlarmButton on
 * the right. Pressing the button sends a card-specific ChangeSecurityStateEnum value through the
 * caller's changeState callback, wrapped by clickWithAnalytics under a fixed event name. The
 * loading flag passes straight through so the button shows a spinner in place of its label.
 * AlarmEventPreviews renders every card in both loading states.
 */
package cz.o2.smartbox.state.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.extensions.clickWithAnalytics
import cz.o2.smartbox.core.enums.SecurityState
import cz.o2.smartbox.state.R
import cz.o2.smartbox.state.entity.ChangeSecurityStateEnum

/**
 * Card for an intrusion alarm whose dismiss button requests CLEAR_BREACH. It keeps no state of its
 * own, so both the loading flag and the handling of the request stay with the caller.
 */
@Composable
fun Breach(state: SecurityState.Alarm.Breach, loading: Boolean, changeState: (ChangeSecurityStateEnum) -> Unit) {
    RoundedBox(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_breach),
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = MaterialTheme.colors.secondary
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f, fill = true) gives the text column all width left after the fixed
            // spacers, the 42dp icon and the 90dp button, so long device names wrap here instead
            // of pushing the button out of the row.
            Column(Modifier.weight(1f, true)) {
                Text(
                    text = stringResource(R.string.smarthome_alarm_breach_title),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(2.dp))
                // With a deviceName, the name is formatted into the breach text. With a null name,
                // a separate resource that takes no argument is used instead.
                Text(
                    text = state.deviceName?.let {
                        stringResource(R.string.smarthome_alarm_breach_text, it)
                    } ?: stringResource(R.string.smarthome_alarm_breach_no_sensor_text),
                    fontSize = 11.sp
                )
            }
            Spacer(Modifier.width(16.dp))
            // CenterVertically centres the fixed 40dp button against the icon and text. The
            // analytics name tells apart which of the three dismiss actions was tapped.
            DismissAlarmButton(
                loading = loading,
                modifier = Modifier.align(Alignment.CenterVertically),
                analyticsName = "ClearSecurityBreach",
                onClick = { changeState(ChangeSecurityStateEnum.CLEAR_BREACH) }
            )
        }
    }
}

/**
 * Same layout as Breach for a smoke alarm, with a dismiss button that requests CLEAR_SMOKE.
 */
@Composable
fun Smoke(state: SecurityState.Alarm.Smoke, loading: Boolean, changeState: (ChangeSecurityStateEnum) -> Unit) {
    RoundedBox(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_smoke),
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = MaterialTheme.colors.secondary
            )
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f, true)) {
                Text(
                    text = stringResource(R.string.smarthome_alarm_smoke_title),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(2.dp))
                // Unlike Breach, this card has no separate text for an unknown device. A null
                // deviceName is passed to the same format string as an empty argument.
                Text(
                    text = stringResource(R.string.smarthome_alarm_smoke_text, state.deviceName ?: ""),
                    fontSize = 11.sp
                )
            }
            Spacer(Modifier.width(16.dp))
            DismissAlarmButton(
                loading = loading,
                modifier = Modifier.align(Alignment.CenterVertically),
                analyticsName = "ClearSmokeDetected",
                onClick = { changeState(ChangeSecurityStateEnum.CLEAR_SMOKE) }
            )
        }
    }
}

/**
 * Same layout for a water leak with the flood icon, requesting CLEAR_WATER_LEAK. A null deviceName
 * is likewise formatted as an empty argument.
 */
@Composable
fun WaterLeak(state: SecurityState.Alarm.WaterLeak, loading: Boolean, changeState: (ChangeSecurityStateEnum) -> Unit) {
    RoundedBox(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(16.dp)) {
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_flood),
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = MaterialTheme.colors.secondary
            )
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f, true)) {
                Text(
                    text = stringResource(R.string.smarthome_alarm_water_title),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    text = stringResource(R.string.smarthome_alarm_water_text, state.deviceName ?: ""),
                    fontSize = 11.sp
                )
            }
            Spacer(Modifier.width(16.dp))
            DismissAlarmButton(
                loading = loading,
                modifier = Modifier.align(Alignment.CenterVertically),
                analyticsName = "ClearWaterLeak",
                onClick = { changeState(ChangeSecurityStateEnum.CLEAR_WATER_LEAK) }
            )
        }
    }
}

/**
 * Fixed 90x40dp button shared by the three cards. The caller's modifier comes first, so its
 * alignment is kept while the size is always set here. onClick is wrapped by clickWithAnalytics so
 * the tap is tied to analyticsName.
 */
@Composable
fun DismissAlarmButton(
    loading: Boolean,
    modifier: Modifier = Modifier,
    analyticsName: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = clickWithAnalytics(analyticsName, onClick = onClick),
        modifier = modifier
            .height(40.dp)
            .width(90.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.onSecondary
        )
    ) {
        // While loading, the label is swapped for a 24dp spinner. The button's fixed size keeps
        // the row from shifting between the two states.
        if (loading) {
            SmartBoxLoading(modifier = Modifier.size(24.dp))
        } else {
            Text(
                text = stringResource(R.string.smarthome_alarm_solved_button),
                fontSize = 11.sp
            )
        }
    }
}

/**
 * Preview of all alarm cards. SuppressLint silences the warning that the Scaffold content ignores
 * its padding parameter.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AlarmEventPreviews() {
    SmartboxTheme {
        Scaffold {
            // A column holding all alarm event previews
            Column {
                // Breach appears without a device name in idle and loading states, then once with
                // a name, covering both text resources and both button states.
                Breach(SecurityState.Alarm.Breach(null), false, {})

                Breach(SecurityState.Alarm.Breach(null), true, {})

                Breach(SecurityState.Alarm.Breach("Pohyb\u00e1k"), true, {})

                // Water leak and smoke each appear idle and then loading, both with a device name
                // set.
                WaterLeak(SecurityState.Alarm.WaterLeak("Vod\u00e1k"), false, {})

                WaterLeak(SecurityState.Alarm.WaterLeak("Vod\u00e1k"), true, {})

                Smoke(SecurityState.Alarm.Smoke("Kou\u0159\u00e1k"), false, {})

                Smoke(SecurityState.Alarm.Smoke("Kou\u0159\u00e1k"), true, {})
            }
        }
    }
}
