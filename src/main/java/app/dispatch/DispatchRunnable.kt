/*
 * Runs one of two deferred actions chosen by kind, after casting target and payload to the types
 * that action needs.
 */
package app.dispatch

import com.google.android.exoplayer2.drm.c_2
import app.terminations.TerminationSnapshotCaptor

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 hands the request's a and b values to the dispatcher; any other value runs
            // the capture path.
            0 -> dispatchCacheResult()
            else -> captureAndSave()
        }
    }

    private fun dispatchCacheResult() {
        // The casts throw ClassCastException if target and payload do not match the chosen kind.
        val request = target as c_2.a_2
        val dispatcher = payload as c_2
        dispatcher.x(request.a, request.b)
    }

    @Suppress("UNCHECKED_CAST")
    private fun captureAndSave() {
        val captor = target as TerminationSnapshotCaptor
        val snapshot = payload as Function2<Any?, Any?, Any?>
        captor.captureAndSave(snapshot)
        // The state update runs only after captureAndSave returns without throwing.
        captor.updateState(2L)
    }
}
