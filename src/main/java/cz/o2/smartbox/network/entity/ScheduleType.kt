/*
 * Names three schedule kinds: daily, work days and school days.
 */
package cz.o2.smartbox.network.entity

enum class ScheduleType {
    DAILY,
    WORK_DAYS,
    SCHOOL_DAYS
}
