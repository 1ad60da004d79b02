/*
 * Renders an editor for a scheduler rule parameter: a rounded box with two tappable rows for the
 * start and end times, each opening a time picker, followed by a day selector. The function holds
 * no state of its own. Each edit is reported through onParamChanged as the current param paired
 * with a copy that differs in exactly one field. The display changes only once the caller passes
 * the updated param back in.
 */
package cz.o2.smartbox.rules.detail.ui.param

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
import androidx.compose.ui.unit.dp

import cz.o2.smartbox.common.compose.ui.PrimaryIcon
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.params.SchedulerParam

/**
 * The callback receives (old, new) so the caller can tell which param instance was edited. The new
 * value is always built with copy from the param shown at composition time.
 */
@Composable
fun SchedulerParam(
    schedulerParam: SchedulerParam,
    onParamChanged: (SchedulerParam, SchedulerParam) -> Unit,
) {
    RoundedBox {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The context is read here during composition because the clickable lambda is not
            // composable and cannot read LocalContext itself; the picker needs it when a row is
            // tapped.
            val context = LocalContext.current
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The picker opens seeded with the current start time, and the picked
                        // value arrives as it. Only startTime is replaced, so endTime and
                        // selectedDays carry over unchanged.
                        timePicker(context, schedulerParam.startTime) {
                                onParamChanged(schedulerParam, schedulerParam.copy(startTime = it))
                            }
                            .show()
                    }
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight of 1 with fill set to true lets the label take all the leftover width,
                // which pushes the time text and arrow to the row's end.
                Text(
                    text = stringResource(R.string.smarthome_rule_turn_on),
                    modifier = Modifier.weight(1.0f, true),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = schedulerParam.startTime.toTimeString(),
                    color = MaterialTheme.colors.primary,
                )
                Spacer(Modifier.width(8.dp))
                PrimaryIcon(
                    painterResource(R.drawable.ic_arrow_right),
                    Modifier.size(24.dp),
                )
            }
            StyledDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // This mirrors the start row but writes only endTime. The two times are
                        // edited independently in this function.
                        timePicker(context, schedulerParam.endTime) {
                                onParamChanged(schedulerParam, schedulerParam.copy(endTime = it))
                            }
                            .show()
                    }
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.smarthome_rule_turn_off),
                    modifier = Modifier.weight(1.0f, true),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    text = schedulerParam.endTime.toTimeString(),
                    color = MaterialTheme.colors.primary,
                )
                Spacer(Modifier.width(8.dp))
                PrimaryIcon(
                    painterResource(R.drawable.ic_arrow_right),
                    Modifier.size(24.dp),
                )
            }
        }
    }
    // The Spacer and DaySelector are emitted beside the RoundedBox rather than inside it, so their
    // placement depends on the layout that calls this function.
    Spacer(Modifier.height(16.dp))
    DaySelector(schedulerParam.selectedDays) { dayEnum, isChecked ->
        // Adds or removes the toggled day from the selected days
        onParamChanged(
            schedulerParam,
            schedulerParam.copy(
                selectedDays = if (isChecked) {
                    // Checking a day adds it to the days already selected, while unchecking
                    // removes it.
                    schedulerParam.selectedDays + dayEnum
                } else {
                    schedulerParam.selectedDays - dayEnum
                },
            ),
        )
    }
}
