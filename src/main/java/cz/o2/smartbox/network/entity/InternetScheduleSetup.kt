/*
 * Describes an internet schedule; defaults are daily, starting at ScheduleTime(22) and ending at
 * ScheduleTime(7).
 */
package cz.o2.smartbox.network.entity

import cz.o2.smartbox.core.entity.ScheduleTime

data class InternetScheduleSetup(
    val scheduleType: ScheduleType = ScheduleType.DAILY,
    val startTime: ScheduleTime = ScheduleTime(22),
    val endTime: ScheduleTime = ScheduleTime(7),
)
