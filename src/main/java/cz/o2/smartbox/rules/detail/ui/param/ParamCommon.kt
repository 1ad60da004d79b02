/*
 * Provides Compose controls for choosing weekdays and a helper that builds a time-picker dialog.
 * DaySelector draws one DayButton for each DayEnum value and passes each toggle up as the day plus
 * its new selected state. Neither composable keeps selection state, so the caller must update
 * selectedDays before a checkbox changes. timePicker only builds the dialog; the caller has to
 * show it and then receives the chosen time as a ScheduleTime.
 */
package cz.o2.smartbox.rules.detail.ui.param

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.ui.CircleCheckBox
import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum

@Composable
fun DayButton(
    dayEnum: DayEnum,
    selected: Boolean,
    enabled: Boolean,
    onSelectChanged: (Boolean) -> Unit
) {
    // A click reports the inverse of the current selected flag instead of toggling anything
    // locally. Indication is null, so no ripple is drawn, and clicks are ignored while enabled is
    // false.
    Column(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = { onSelectChanged(!selected) },
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircleCheckBox(
            selected = selected,
            enabled = enabled,
            selectedColor = MaterialTheme.colors.secondary
        )

        Spacer(modifier = Modifier.height(8.dp))
        Text(text = dayEnum.toLocalizedDay())
    }
}


@Composable
@Preview
fun DayButtonPreview() {
    SmartboxTheme {
        DayButton(dayEnum = DayEnum.SUN, selected = true, enabled = true, onSelectChanged = {})
    }
}

@Composable
fun DaySelector(
    selectedDays: Set<DayEnum>,
    disabledDays: Set<DayEnum> = emptySet(),
    onDaySelected: (DayEnum, Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    ) {
        // Buttons appear in DayEnum declaration order. A day that is in both sets shows as checked
        // but cannot be toggled.
        DayEnum.values().forEach { dayEnum ->
            val selected = dayEnum in selectedDays
            DayButton(
                dayEnum = dayEnum,
                selected = selected,
                enabled = dayEnum !in disabledDays,
                onSelectChanged = {
                    onDaySelected(dayEnum, it)
                }
            )
        }
    }
}

fun timePicker(context: Context, time: ScheduleTime, onChange: (ScheduleTime) -> Unit): Dialog {
    // The final true requests the 24-hour view. The listener ignores the picker view and wraps the
    // hour and minute into a ScheduleTime unchanged.
    return TimePickerDialog(
        context,
        { _, h, m -> onChange(ScheduleTime(h, m)) },
        time.hour,
        time.minute,
        true
    )
}
