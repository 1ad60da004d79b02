/*
 * Shows a schedule parameter as a tappable time row in a rounded box, followed by a day selector.
 * Every edit goes to onParamChanged as a pair: the current value and a copy with one field
 * replaced. The composable keeps no state of its own, so a change only shows once the caller
 * stores the new value and recomposes with it.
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
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.params.CronParam

@Composable
fun CronParam(
    cronParam: CronParam,
    onParamChanged: (CronParam, CronParam) -> Unit
) {
    RoundedBox(
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The context is read during composition because the click lambda runs outside it
                // and cannot read composition locals, yet the picker dialog needs a context.
                val context = LocalContext.current
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A new dialog is built on each tap and seeded with the current time;
                            // its result replaces only the time field and keeps selectedDays.
                            val timePickerDialog = timePicker(
                                context,
                                cronParam.time
                            ) { time ->
                                onParamChanged(
                                    cronParam,
                                    cronParam.copy(time = time)
                                )
                            }

                            timePickerDialog.show()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    // The weight pushes the time value and the arrow to the end of the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.smarthome_rule_param_time),
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = cronParam.time.toTimeString(),
                        color = MaterialTheme.colors.primary
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    PrimaryIcon(painterResource(R.drawable.ic_arrow_right), Modifier.size(24.dp))
                }
            }
        }
    )
    Spacer(modifier = Modifier.height(16.dp))
    // A checked day is added to the current selection and an unchecked one is removed; for
    // example, unchecking one of two selected days passes a copy holding only the other day, with
    // the time unchanged.
    DaySelector(selectedDays = cronParam.selectedDays,
        onDaySelected = { dayEnum, checked ->
            onParamChanged(cronParam, cronParam.copy(selectedDays = if (checked) cronParam.selectedDays + dayEnum else cronParam.selectedDays - dayEnum))
        }
    )
}
