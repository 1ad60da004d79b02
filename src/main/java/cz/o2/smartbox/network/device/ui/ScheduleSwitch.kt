/*
 * Draws a segmented control with one equal-width segment per ScheduleType and a thumb that slides
 * to the selected segment. The selected type's bias is animated into the Box's content alignment,
 * which moves only the thumb while the label row stays fixed above it. Tapping a label does not
 * change the selection by itself: it only reports the type through onTypeChange, and the caller
 * must pass the new type back in, as the preview does.
 */
package cz.o2.smartbox.network.device.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.o2.smartbox.common.compose.theme.LocalExtraColors
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.extensions.animateHorizontalAlignmentAsState
import cz.o2.smartbox.network.R
import cz.o2.smartbox.network.entity.ScheduleType

/**
 * Segmented switch over the schedule types, like the IP address switch but with one segment per
 * ScheduleType; the thumb slides under the selected type.
 */
@Composable
fun ScheduleSwitch(
    type: ScheduleType,
    onTypeChange: (ScheduleType) -> Unit,
) {
    // With three types the bias maps ordinal 0 to -1, 1 to -1 + 2 * 1 / 2 = 0 and 2 to 1, so the
    // thumb sits at the start, centre and end.
    val alignment by animateHorizontalAlignmentAsState(type.bias)
    // The outer Surface is the track, drawn in the border colour, and its shape rounds the track's
    // corners.
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = LocalExtraColors.current.borderColor,
    ) {
        // The 2dp padding leaves a rim of track colour around the thumb, so 32dp of height gives a
        // 28dp thumb; contentAlignment affects only the thumb, because the label Row fills the
        // whole box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(2.dp),
            contentAlignment = alignment,
        ) {
            // Thumb one segment wide
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colors.background,
            ) {
                // The thumb takes 1/size of the inner width, which is 1/3 with three types; this
                // matches each label segment's weight(1f) share, so the thumb covers exactly one
                // label.
                Box(
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(1f / ScheduleType.values().size)
                        .clickable(remember { MutableInteractionSource() }, null) {}
                )
            }
            // The labels are emitted after the thumb, so they draw on top of it and receive the
            // taps.
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
                // The segments follow values() order, the same order the bias uses, so each label
                // lines up with the thumb position of its type.
                for (scheduleType in ScheduleType.values()) {
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                // A tap on the segment that is already selected still calls
                                // onTypeChange with the same type.
                                onTypeChange(scheduleType)
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = scheduleType.localizedName())
                    }
                }
            }
        }
    }
}

/**
 * The when covers every enum constant without an else branch, so adding a ScheduleType fails to
 * compile until it has a label; stringResource restricts this to composition.
 */
@Composable
fun ScheduleType.localizedName(): String =
    when (this) {
        ScheduleType.DAILY -> stringResource(id = R.string.network_device_schedule_all_days)
        ScheduleType.WORK_DAYS -> stringResource(id = R.string.network_device_schedule_weekdays)
        ScheduleType.SCHOOL_DAYS -> stringResource(id = R.string.network_device_schedule_schoolnights)
    }

// Horizontal bias of the thumb: the first type at the start edge, the last at the end edge
val ScheduleType.bias: Float
    get() = -1f + 2f * ordinal / (ScheduleType.values().size - 1)

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ScheduleSwitchPreview() {
    SmartboxTheme {
        // The Scaffold's content padding is not applied, which is why the lint check is
        // suppressed.
        Scaffold {
            // The state starts at DAILY and is kept across passes, so a selection persists.
            var type by remember { mutableStateOf(ScheduleType.DAILY) }
            // Writing the remembered state recomposes ScheduleSwitch with the new type, and that
            // starts the thumb's animation.
            ScheduleSwitch(type) { type = it }
        }
    }
}
