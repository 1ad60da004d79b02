/*
 * One schedule interval from begin to end, with a state defaulting to Disable.
 */
package cz.o2.smartbox.api.entity

data class InternetScheduleInterval(
    val begin: Long,
    val end: Long,
    val state: String = "Disable",
)
