/*
 * Holds an hour and minute, shown as 09:05:00 by toString or 9:05 by toTimeString.
 */
package cz.o2.smartbox.core.entity

data class ScheduleTime(
    val hour: Int = 0,
    val minute: Int = 0,
) {

    override fun toString(): String {
        return "%02d:%02d:%02d".format(hour, minute, 0)
    }

    fun toTimeString(): String = "%d:%02d".format(hour, minute)
}
