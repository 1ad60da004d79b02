/*
 * Links a session serial to its experiments list and dropped count.
 */
package app.timing

data class IBGSessionExperiments(
    val sessionSerial: Long,
    val experiments: List<Any>,
    val droppedCount: Int,
)
