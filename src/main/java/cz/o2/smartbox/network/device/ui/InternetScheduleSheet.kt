/*
 * Renders the content of the sheet for editing a device's internet schedule, together with the
 * small formatting and time-picker helpers it uses. The composable holds no state: it reads the
 * schedule type and the start and end times from the InternetSchedule value, and reports every
 * edit through a callback that receives that same value. The caller must therefore supply an
 * updated sheet and recompose before any change shows on screen. Tapping a time row opens a
 * 24-hour platform TimePickerDialog, whose result is wrapped in a ScheduleTime and passed on. The
 * time labels and the description line both format times through localizedString.
 */
package cz.o2.smartbox.network.device.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.o2.smartbox.common.compose.ui.PrimaryButton
import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.ResetButton
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.network.device.viewmodel.NetworkDeviceSheet.InternetSchedule
import cz.o2.smartbox.network.entity.ScheduleType

/**
 * Emits its children with no container of its own, so their vertical order and horizontal
 * alignment come from whatever parent layout the caller places it in.
 */
@Composable
fun InternetScheduleSheet(
    sheet: InternetSchedule,
    changeScheduleType: (InternetSchedule, ScheduleType) -> Unit,
    changeStartTime: (InternetSchedule, ScheduleTime) -> Unit,
    changeEndTime: (InternetSchedule, ScheduleTime) -> Unit,
    saveSchedule: (InternetSchedule) -> Unit,
    deleteSchedule: () -> Unit
) {
    Spacer(modifier = Modifier.height(32.dp))

    PrimaryIcon(
        painterResource(id = cz.o2.smartbox.network.R.drawable.ic_night_large),
        Modifier.size(80.dp)
    )
    Spacer(modifier = Modifier.height(32.dp))

    Text(
        text = stringResource(id = cz.o2.smartbox.network.R.string.network_device_schedule_title),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold
    )
    Spacer(modifier = Modifier.height(24.dp))

    // The sheet captured here is the one from the current composition, so the callback gets the
    // values the user last saw, paired with the newly chosen type.
    ScheduleSwitch(
        sheet.scheduleType,
        { scheduleType -> changeScheduleType(sheet, scheduleType) }
    )
    Spacer(modifier = Modifier.height(16.dp))

    RoundedBox {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Read here in composable scope because the clickable lambdas below are not composable
            // and cannot read composition locals themselves.
            val context = LocalContext.current

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A fresh dialog is built on each tap and opens on the currently shown
                        // start time. Cancelling it leaves the schedule untouched, because the
                        // listener only fires when a time is confirmed.
                        val picker = timePicker(context, sheet.startTime) { newTime ->
                            changeStartTime(sheet, newTime)
                        }
                        picker.show()
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = cz.o2.smartbox.network.R.string.network_device_schedule_from),
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = sheet.startTime.localizedString(),
                    color = MaterialTheme.colors.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                PrimaryIcon(painterResource(id = cz.o2.smartbox.network.R.drawable.ic_arrow_right))
            }
            StyledDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Same pattern as the start row, but it opens on the end time and reports
                        // through changeEndTime.
                        val picker = timePicker(context, sheet.endTime) { newTime ->
                            changeEndTime(sheet, newTime)
                        }
                        picker.show()
                    }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = cz.o2.smartbox.network.R.string.network_device_schedule_to),
                    modifier = Modifier.weight(1f)
                )
                Text(
                    text = sheet.endTime.localizedString(),
                    color = MaterialTheme.colors.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                PrimaryIcon(painterResource(id = cz.o2.smartbox.network.R.drawable.ic_arrow_right))
            }
        }
    }
    Spacer(modifier = Modifier.height(24.dp))

    // Recomputed from the current type and both times, so the sentence stays in step with the rows
    // above once the caller recomposes with an updated sheet.
    Text(
        text = sheet.scheduleType.localizeDescription(sheet.startTime, sheet.endTime),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(24.dp))

    // The visible label comes from the content lambda's string resource; the analytics name is a
    // separate fixed value.
    PrimaryButton(
        { saveSchedule(sheet) },
        Modifier.fillMaxWidth(),
        analyticsName = "Save"
    ) {
        Text(text = stringResource(id = cz.o2.smartbox.network.R.string.general_button_save))
    }
    Spacer(modifier = Modifier.height(8.dp))
    // Unlike save, this callback receives no sheet, so deletion depends only on the caller's own
    // state.
    ResetButton(
        deleteSchedule,
        Modifier.fillMaxWidth(),
        analyticsName = "Delete"
    ) {
        Text(text = stringResource(id = cz.o2.smartbox.network.R.string.network_device_schedule_delete))
    }
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Because the when is used as an expression without an else, it compiles only while these branches
 * cover every ScheduleType, so a new type forces a new branch here.
 */
@Composable
fun ScheduleType.localizeDescription(
    startTime: ScheduleTime,
    endTime: ScheduleTime,
): String = when (this) {
    ScheduleType.DAILY -> stringResource(
        id = cz.o2.smartbox.network.R.string.network_device_schedule_all_days_description,
        startTime.localizedString(),
        endTime.localizedString()
    )
    ScheduleType.SCHOOL_DAYS -> stringResource(
        id = cz.o2.smartbox.network.R.string.network_device_schedule_schoolnights_description,
        startTime.localizedString(),
        endTime.localizedString()
    )
    ScheduleType.WORK_DAYS -> stringResource(
        id = cz.o2.smartbox.network.R.string.network_device_schedule_weekdays_description,
        startTime.localizedString(),
        endTime.localizedString()
    )
}

/**
 * The hour is left unpadded and the minute is padded to two digits: ScheduleTime(7, 5) gives
 * "7:05" and ScheduleTime(19, 30) gives "19:30".
 */
fun ScheduleTime.localizedString(): String {
    return "$hour:${String.format("%02d", minute)}"
}

/**
 * Returns the dialog without showing it, so the caller must call show(). The final true selects
 * 24-hour mode, so hourOfDay arrives as 0 to 23, matching how localizedString prints the hour.
 */
fun timePicker(
    context: Context,
    time: ScheduleTime,
    onChange: (ScheduleTime) -> Unit
): Dialog = TimePickerDialog(
    context, { _, hourOfDay, minute ->
        onChange(ScheduleTime(hourOfDay, minute))
    }, time.hour, time.minute, true
)
