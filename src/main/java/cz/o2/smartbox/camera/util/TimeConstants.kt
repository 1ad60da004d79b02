/*
 * Durations in milliseconds from one second to one day; most are multiples of a smaller constant,
 * so TIME_1DAY is 86400000.
 */
package cz.o2.smartbox.camera.util

/**
 * Common time constants
 */
object TimeConstants {
    const val TIME_1SEC = 1000L
    const val TIME_5SEC = 5000L
    const val TIME_10SEC = 10 * TIME_1SEC
    const val TIME_1MIN = 60 * TIME_1SEC
    const val TIME_5MIN = 5 * TIME_1MIN
    const val TIME_15MIN = 15 * TIME_1MIN
    const val TIME_1HOUR = 60 * TIME_1MIN
    const val TIME_1DAY = 24 * TIME_1HOUR
}
