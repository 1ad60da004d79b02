/*
 * Holds start and end in seconds; the millisecond getters multiply each by 1000.
 */
package cz.o2.smartbox.core.entity

data class StreamRange(
    val start: Long = 0,
    val end: Long = 0,
    val isFaked: Boolean = false,
) {
    val startMs
        get() = start * 1000

    val endMs
        get() = end * 1000
}
