package cz.o2.smartbox.rules.domain

import cz.o2.smartbox.core.entity.ScheduleTime
import cz.o2.smartbox.core.enums.DayEnum

import java.util.EnumMap
import java.util.HashMap

import kotlin.math.abs
import kotlin.text.split

/**
 * Expects "H:M", e.g. "07:30" gives hour 7, minute 30; fewer parts or non-digits throw.
 */
fun String.parseTime(): ScheduleTime {
    val time = this.split(":")
    return ScheduleTime(hour = time[0].toInt(), minute = time[1].toInt())
}

// True when the temperature lies closer to the hot value than to the cold one.
internal fun Float.isHotTemp(cold: Float, hot: Float): Boolean {
    // Ties go to cold, e.g. 20 with cold 15 and hot 25 is not hot.
    return (abs(this - cold) > abs(this - hot))
}

internal fun EnumMap<DayEnum, HashMap<Int, Boolean>>.putToMap(
    dayEnum: DayEnum,
    hourOfDay: Int,
    selected: Boolean,
) {
    // Creates the day's hour map on first use so later hours add to it rather than replace it.
    val hourSelected = this[dayEnum] ?: hashMapOf()
    hourSelected.put(hourOfDay, selected)
    this.put(dayEnum, hourSelected)
}
