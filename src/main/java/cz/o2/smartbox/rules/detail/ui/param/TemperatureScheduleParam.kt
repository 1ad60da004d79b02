/*
 * Renders a thermostat rule editor: two temperature pickers for a cold and a hot setpoint, then
 * one block per schedule with a 24-hour strip and a day selector, and finally a button to append a
 * schedule. None of these composables holds rule state. Each tap builds a new
 * TemperatureScheduleParam through copy and passes both the old and the new value to
 * onParamChanged, so the UI changes only once the caller feeds the updated param back in. The cold
 * value is kept at or above 4 and below the hot value. The hot value is kept above the cold value
 * and at or below 28. Days already claimed by one schedule are disabled in every other schedule's
 * day selector.
 */
package cz.o2.smartbox.rules.detail.ui.param

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.common.compose.theme.BlueSky
import cz.o2.smartbox.common.compose.theme.Orange
import cz.o2.smartbox.common.compose.theme.SmartboxTheme
import cz.o2.smartbox.common.compose.theme.SteelSoft
import cz.o2.smartbox.common.compose.theme.WolfInActive
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.common.compose.ui.SecondaryButton
import cz.o2.smartbox.common.compose.ui.StyledDivider
import cz.o2.smartbox.rules.R
import cz.o2.smartbox.rules.params.ScheduleEntity
import cz.o2.smartbox.rules.params.TemperatureScheduleParam
import java.text.DecimalFormat

/**
 * Draws one hour of a schedule as a bar with its "HH:00" label underneath. A selected hour is
 * drawn as a taller orange bar with a heat icon, and an unselected hour as a short blue bar. The
 * composable only reports the requested new state and does not store it.
 */
@Composable
fun HourPicker(
    hourOfDay: Int,
    isSelected: Boolean,
    onChange: (Boolean) -> Unit
) {
    // Animates the bar between 14dp (unselected) and 28dp (selected), so a toggle grows or shrinks
    // the bar instead of jumping.
    val height by animateDpAsState(
        targetValue = if (isSelected) {
            28.dp
        } else {
            14.dp
        }
    )
    val animatedColor by animateColorAsState(if (isSelected) Orange else BlueSky)
    // The click reports the negation of the current isSelected, and the caller decides whether to
    // apply it. indication = null turns off the ripple on the tall, narrow tap area.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onChange.invoke(!isSelected) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier
                .width(40.dp)
                .height(height),
            shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
            color = animatedColor
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The icon is drawn only when selected, because the 14dp unselected bar has no
                // room for a 13dp icon.
                if (isSelected) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_heat_rule),
                        contentDescription = null,
                        modifier = Modifier.height(13.dp),
                        tint = MaterialTheme.colors.background
                    )
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        // Zero-pads the hour to two digits, so 7 becomes "07:00" and 23 stays "23:00".
        Text(text = "%02d:00".format(hourOfDay), fontSize = 11.sp)
    }
}

/**
 * Small flat button with a close icon, used to delete a schedule block.
 */
@Composable
fun RemoveSceneButton(onClick: () -> Unit) {
    // elevation = null removes the button's shadow. The fixed 48x28 size, together with the small
    // horizontal padding, keeps the 24dp icon inside the button.
    Button(
        onClick = onClick,
        modifier = Modifier
            .size(width = 48.dp, height = 28.dp)
            .widthIn(min = 48.dp)
            .heightIn(min = 28.dp, max = 32.dp),
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primaryVariant,
            contentColor = MaterialTheme.colors.error
        ),
        contentPadding = PaddingValues(horizontal = 8.dp)
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.Default.Close,
            tint = WolfInActive,
            contentDescription = null
        )
    }
}

/**
 * Shows one setpoint as a large number with a heating or decline label, above a "-" / "+" pair of
 * buttons. It is declared on RowScope so that weight(1f) lets two pickers split the row evenly.
 * onChange receives a step delta of -0.5 or +0.5, not a new absolute value, and the caller applies
 * the limits.
 */
@Composable
fun RowScope.TemperaturePicker(
    temperature: Float,
    isHotTemperature: Boolean,
    plusEnabled: Boolean,
    minusEnabled: Boolean,
    onChange: (Float) -> Unit,
) {
    // "#.#°" keeps at most one decimal and drops a trailing zero, so 8.5f shows "8.5°" and 17.0f
    // shows "17°". The decimal separator follows the default locale. remember keeps one formatter
    // across recompositions.
    val format = remember { DecimalFormat("#.#°") }
    val color = if (isHotTemperature) Orange else BlueSky
    RoundedBox(modifier = Modifier.weight(1f)) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // Layout: the value sits at the top end, the label at the top start, and the button
            // strip spans the full width 12dp below the value.
            val (valueText, labelText, buttons) = createRefs()
            Text(
                text = format.format(temperature),
                modifier = Modifier.constrainAs(valueText) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                color = color,
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold
            )
            Text(
                text = if (isHotTemperature) {
                    stringResource(R.string.smarthome_rule_thermostat_heating)
                } else {
                    stringResource(R.string.smarthome_rule_thermostat_decline)
                },
                modifier = Modifier.constrainAs(labelText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                fontWeight = FontWeight.Bold
            )
            RoundedBox(
                modifier = Modifier.constrainAs(buttons) {
                    top.linkTo(valueText.bottom, margin = 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            ) {
                // IntrinsicSize.Min gives the row the height of its tallest text, so the
                // fillMaxHeight divider matches the buttons instead of stretching.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // When minusEnabled is false the click is disabled and textButtonColor greys
                    // the glyph, so taps at the lower limit emit nothing.
                    Text(
                        text = "-",
                        color = textButtonColor(minusEnabled),
                        modifier = Modifier
                            .clickable(enabled = minusEnabled) { onChange.invoke(-0.5f) }
                            .padding(vertical = 8.dp)
                            .weight(1f),
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    )
                    StyledDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp)
                    )
                    Text(
                        text = "+",
                        color = textButtonColor(plusEnabled),
                        modifier = Modifier
                            .clickable(enabled = plusEnabled) { onChange.invoke(0.5f) }
                            .padding(vertical = 8.dp)
                            .weight(1f),
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Wires the two pickers and the schedule blocks to one TemperatureScheduleParam. Every handler
 * works from the param as it was at this composition.
 */
@Composable
fun TemperatureScheduleParam(
    temperatureScheduleParam: TemperatureScheduleParam,
    onParamChanged: (old: TemperatureScheduleParam, new: TemperatureScheduleParam) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row {
            // Cold picker. "+" is enabled only while cold + 0.5 < hot. With cold 17 and hot 17.5
            // the check is 17.5 < 17.5, which is false, so cold stays at least half a degree below
            // hot. "-" is enabled while cold > 4. The coercion clamps a step into [4, hot]; for
            // example, 4.2 - 0.5 = 3.7 is raised to 4. A result equal to hot is dropped without a
            // callback.
            TemperaturePicker(
                temperature = temperatureScheduleParam.coldTemp,
                isHotTemperature = false,
                plusEnabled = temperatureScheduleParam.coldTemp + 0.5f < temperatureScheduleParam.hotTemp,
                minusEnabled = temperatureScheduleParam.coldTemp > 4f,
                onChange = {
                    val newColdTemp = (temperatureScheduleParam.coldTemp + it)
                        .coerceAtLeast(4f)
                        .coerceAtMost(temperatureScheduleParam.hotTemp)

                    if (newColdTemp != temperatureScheduleParam.hotTemp) {
                        onParamChanged(
                            temperatureScheduleParam,
                            temperatureScheduleParam.copy(coldTemp = newColdTemp)
                        )
                    }
                },
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Hot picker, the mirror of the cold one. "+" is enabled while hot < 28, and "-" only
            // while hot - 0.5 > cold. A step is clamped into [cold, 28]. A result equal to cold is
            // never emitted, so the two setpoints can never coincide through this UI.
            TemperaturePicker(
                temperature = temperatureScheduleParam.hotTemp,
                isHotTemperature = true,
                plusEnabled = temperatureScheduleParam.hotTemp < 28f,
                minusEnabled = temperatureScheduleParam.hotTemp - 0.5f > temperatureScheduleParam.coldTemp,
                onChange = {
                    val newHotTemp = (temperatureScheduleParam.hotTemp + it)
                        .coerceAtLeast(temperatureScheduleParam.coldTemp)
                        .coerceAtMost(28f)

                    if (newHotTemp != temperatureScheduleParam.coldTemp) {
                        onParamChanged(
                            temperatureScheduleParam,
                            temperatureScheduleParam.copy(hotTemp = newHotTemp)
                        )
                    }
                },
            )
        }

        // Union of the days chosen in every schedule. Each block later subtracts its own days from
        // this set, so a day held by another schedule shows as disabled, while the block's own
        // days stay toggleable.
        val usedDays = temperatureScheduleParam.schedules.map { it.selectedDays }.flatten().toSet()
        temperatureScheduleParam.schedules.forEachIndexed { index, scheduleEntity ->
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(32.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Plans are numbered from 1 by list position, so deleting a block renumbers
                    // the ones after it.
                    val title = stringResource(R.string.smarthome_rule_thermostat_plan, "${index + 1}.")
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.h3
                    )
                    // The first block has no remove button, so the plan at index 0 cannot be
                    // deleted from here.
                    if (index != 0) {
                        RemoveSceneButton {
                            val updatedSchedules =
                                temperatureScheduleParam.schedules.minus(scheduleEntity)
                            val updatedParam =
                                temperatureScheduleParam.copy(schedules = updatedSchedules)
                            onParamChanged(temperatureScheduleParam, updatedParam)
                        }
                    }
                }
                // A fixed 60dp strip with the 24 hour bars aligned to the bottom. It scrolls
                // horizontally because 24 bars of 44dp each are wider than most screens.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        // Measures the row 40.dp wider than offered, matching the horizontal padding below
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(
                                constraints.copy(maxWidth = constraints.maxWidth + 40.dp.roundToPx())
                            )
                            // The layout reports the widened placeable's own size and places it at
                            // the origin with no offset.
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Hours 0 to 23. An hour counts as selected only when its map entry is exactly
                    // true, so a missing key and a false value both show as unselected. The
                    // preview relies on this with its 0 to false entry.
                    repeat(24) { i ->
                        HourPicker(
                            hourOfDay = i,
                            isSelected = scheduleEntity.changes[i] == true,
                            onChange = { newIsSelected ->
                                val updatedSchedules = temperatureScheduleParam.schedules.mapIndexed { scheduleIndex, it ->
                                    // Schedules are matched by position, not by equality. Only the
                                    // entry at this index gets the hour toggled, and the
                                    // map entry for hour i is replaced, never duplicated.
                                    if (scheduleIndex == index) {
                                        it.copy(changes = it.changes.plus(i to newIsSelected))
                                    } else {
                                        it
                                    }
                                }
                                val updatedParam =
                                    temperatureScheduleParam.copy(schedules = updatedSchedules)
                                onParamChanged(temperatureScheduleParam, updatedParam)
                            }
                        )
                        // The spacer follows every bar, including the last, so the strip ends with
                        // 4dp of space before the padding.
                        Spacer(Modifier.width(4.dp))
                    }
                }
                Spacer(Modifier.height(16.dp))
                // Days are added or removed only in the schedule at this index. Every
                // other schedule passes through unchanged.
                DaySelector(
                    selectedDays = scheduleEntity.selectedDays,
                    disabledDays = usedDays.minus(scheduleEntity.selectedDays),
                    onDaySelected = { dayEnum, isSelected ->
                        val updatedSchedules = temperatureScheduleParam.schedules.mapIndexed { scheduleIndex, it ->
                            if (scheduleIndex == index) {
                                // Set plus and minus make repeated taps harmless: adding a day
                                // that is already present, or removing one that is absent, leaves
                                // the set unchanged.
                                val updatedDays = if (isSelected) {
                                    it.selectedDays.plus(dayEnum)
                                } else {
                                    it.selectedDays.minus(dayEnum)
                                }
                                it.copy(selectedDays = updatedDays)
                            } else {
                                it
                            }
                        }
                        val updatedParam = temperatureScheduleParam.copy(schedules = updatedSchedules)
                        onParamChanged(temperatureScheduleParam, updatedParam)
                    }
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        // The add button is shown only while there are fewer than seven schedules. Appending does
        // not otherwise check the size.
        if (temperatureScheduleParam.schedules.size < 7) {
            // The new schedule starts with no days and no hours and is appended last, so it gets
            // the next plan number. It shows no remove button unless it ends up at index 0.
            SecondaryButton(
                onClick = {
                    val updatedSchedules =
                        temperatureScheduleParam.schedules + ScheduleEntity(setOf(), mapOf())
                    val updatedParam = temperatureScheduleParam.copy(schedules = updatedSchedules)
                    onParamChanged(temperatureScheduleParam, updatedParam)
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(id = R.string.smarthome_rule_add_new_thermostat_plan))
            }
        }
    }
}

/**
 * Preview with cold 8.5 and hot 17.5 and a single plan with only hour 12 selected. That plan has
 * no remove button because it is at index 0. onParamChanged ignores every change, so taps in the
 * preview have no visible effect.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun TemperatureSchedulePreview() {
    SmartboxTheme {
        // The editor sits inside a LazyColumn item, under a 32dp top spacer.
        LazyColumn {
            item {
                Spacer(modifier = Modifier.height(32.dp))
                TemperatureScheduleParam(
                    temperatureScheduleParam = TemperatureScheduleParam(
                        apiParam = ApiRuleParam("", "", 0, setOf(), "", 1, 1, null),
                        coldTemp = 8.5f,
                        hotTemp = 17.5f,
                        schedules = listOf(
                            ScheduleEntity(setOf(), changes = mapOf(0 to false, 12 to true))
                        )
                    ),
                    onParamChanged = { _, _ -> }
                )
            }
        }
    }
}

/**
 * Text colour for the "-" and "+" glyphs. The value passed in is the button's enabled flag: true
 * gives the theme's onSurface colour, and false gives the muted SteelSoft.
 */
@Composable
fun textButtonColor(isSelected: Boolean): Color {
    return if (isSelected) {
        MaterialTheme.colors.onSurface
    } else {
        SteelSoft
    }
}
