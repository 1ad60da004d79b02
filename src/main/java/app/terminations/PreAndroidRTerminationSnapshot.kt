/*
 * Holds one snapshot: when it was taken, recent foreground flags, ANR state and crash state.
 */
package app.terminations

data class PreAndroidRTerminationSnapshot(
    override val timestamp: Long,
    val foregroundTimeline: List<Boolean>,
    val isInAnr: Boolean,
    val hasCrashed: Boolean,
) : SnapshotData
