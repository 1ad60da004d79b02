/*
 * Pairs a session id with its start time, kept in memory.
 */
package app.timing

data class IBGInMemorySession(
    val startTime: StartTime,
    val id: String,
)
