/*
 * Adapts createSnapshot to a (Context, SnapshotData?) function, with the termination type fixed
 * when the creator is built.
 */
package app.terminations

import android.content.Context

internal class SnapshotCreator(private val terminationType: String?) :
    (Context, SnapshotData?) -> PreAndroidRTerminationSnapshot {
    override operator fun invoke(
        ctx: Context,
        oldSnapshot: SnapshotData?
    ): PreAndroidRTerminationSnapshot {
        // Any SnapshotData that is not a PreAndroidRTerminationSnapshot is treated as having no
        // previous snapshot.
        return createSnapshot(
            ctx = ctx,
            oldSnapshot = oldSnapshot as? PreAndroidRTerminationSnapshot,
            terminationType = terminationType
        )
    }
}
