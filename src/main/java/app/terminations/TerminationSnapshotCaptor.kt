/*
 * Snapshot captor that receives detection strings while it is registered with the listener
 * registry. For each detection it cancels c when needed and hands a DetectionEvent to b's
 * executor. Snapshots are built from the deserialized previous SavedSnapshot.
 */
package app.terminations

import android.content.Context
import app.crash4.CrashFiles
import app.dispatch.DispatchRunnable
import com.google.android.gms.internal.firebase_auth_api.p0_2
import events.ListenerRegistry
import events.StringListener

internal class TerminationSnapshotCaptor(
    configurations: p0_2,
    val listenersRegistry: ListenerRegistry
) : BaseSnapshotCaptor(configurations), StringListener {
    override fun onValue(detection: String) {
        // Locking on this keeps the shutdown check, the cancel and the dispatch together when
        // detections arrive concurrently.
        synchronized(this) {
            if (!isShutdown) {
                CrashFiles.log("Trm snapshot captor received detection: $detection")

                // Only an existing c that is not yet cancelled gets cancel(true) and is then
                // cleared.
                if (c != null && c!!.isCancelled.not() && !isShutdown) {
                    c?.cancel(true)
                    c = null
                }
                // The dispatch runs even when nothing was cancelled.
                b.value.execute(DispatchRunnable(1, this, DetectionEvent(detection)))
            }
        }
    }

    /**
     * Start adds this captor to the listener registry and shutdown removes it.
     */
    override fun onShutdown() {
        listenersRegistry.removeListener(this)
        CrashFiles.log("Shutting down termination snapshot captor")
    }

    override fun onStart() {
        listenersRegistry.addListener(this)
        CrashFiles.log("Starting termination snapshot captor")
    }

    override fun getSnapshot(ctx: Context, savedSnapshot: Any?): TerminationSnapshot? {
        // The as? cast turns a missing, unreadable or differently typed saved object into null.
        return TerminationUtils.createSnapshot(ctx, savedSnapshot as? SavedSnapshot, null)
    }
}
