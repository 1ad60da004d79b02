/*
 * Adapts a SnapshotCaptor into the getter function that captureAndSave expects.
 */
package app.terminations

import android.content.Context
import captors.SnapshotCaptor

class SnapshotGetterReference(private val captor: SnapshotCaptor) :
    (Context, Any?) -> TerminationSnapshot? {
    override fun invoke(context: Context, savedSnapshot: Any?): TerminationSnapshot? {
        // Throws ClassCastException if the captor is not a BaseSnapshotCaptor.
        return (captor as BaseSnapshotCaptor).getSnapshot(context, savedSnapshot)
    }
}
