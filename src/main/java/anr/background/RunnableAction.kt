/*
 * Index 0 runs background ANR bookkeeping on a BgAnrPlugin; any other index resets a
 * ThreadMonitor's tick and blocked state.
 */
package anr.background

import cache.CacheFiles
import com.instabug.commons.models.Incident
import com.instabug.library.d_2
import monitor.ThreadMonitor
import services.ServiceLocator
import sessions.SessionsCache

class RunnableAction(private val bg: Any, private val index: Int) : () -> Unit {
    override fun invoke() = run()
    fun run() {
        when (index) {
            0 -> {
                bg as BgAnrPlugin
                // Does nothing while the feature is disabled, so no session is marked and no time
                // is recorded.
                if (!bg.bgAnrEnabled) return
                SessionsCache.getAppCore()?.let { session ->
                    ServiceLocator.getReporter().markReported(session.id, Incident.Type.BG_ANR)
                }
                ServiceLocator.getPrimaryStore().record(3, CacheFiles.Clock.currentTime())
                d_2.b()?.let {
                    bg.migrateSessions(it)
                }
            }

            else -> with(bg as ThreadMonitor) {
                lastTick.set(0L)
                isBlocked.set(false)
            }
        }
    }
}
