/*
 * Runs one of two deferred actions chosen by kind, after casting target and payload to the types
 * that action needs.
 */
package app.dispatch

import app.callback.DiagnosticsManager
import com.google.android.exoplayer2.drm.c_2

class ResultDeliveryRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 delivers the request's a and b values; any other value caches results.
            0 -> deliverResult()
            else -> processAndCache()
        }
    }

    private fun deliverResult() {
        val request = target as c_2.a_2
        val deliverer = payload as c_2
        deliverer.s(request.a, request.b)
    }

    @Suppress("UNCHECKED_CAST")
    private fun processAndCache() {
        val manager = target as DiagnosticsManager
        val results = payload as List<Any?>?
        synchronized(manager.lock) {
            // A null list is skipped, but the lock is still taken.
            if (results != null) {
                manager.cacheManager.cacheResults(results)
            }
        }
    }
}
