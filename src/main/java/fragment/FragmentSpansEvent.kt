/*
 * Immutable record of a named event's start time and duration, with startTimeNano defaulting to 0.
 */
package fragment

internal data class FragmentSpansEvent(
    val name: String,
    val startTime: Long,
    val duration: Long,
    val startTimeNano: Long = 0L
)
