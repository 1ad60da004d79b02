/*
 * Pairs a set of selected days with a map from integer keys to boolean flags.
 */
package cz.o2.smartbox.rules.params

import cz.o2.smartbox.core.enums.DayEnum

data class ScheduleEntity(
    val selectedDays: Set<DayEnum>,
    val changes: Map<Int, Boolean>
)
