/*
 * Runs one of two jobs on whatever thread executes it, picked by kind. The storing job reads the
 * session's experiments from the session repository, keeps at most the configured number of them,
 * saves that subset under the session id and records the full count, but only when the
 * configuration provider is dirty. Any exception is logged and reported instead of being thrown.
 */
package experiments

import apm.experiments.ExperimentsRepository
import com.google.android.exoplayer2.audio.a_2
import crashes.Logger
import sessiondata.SessionRepository

// Kind 0 passes the name on to the dispatcher's listener; any other kind stores the experiments of a session.
class BackgroundTask(
    val target: Any,
    val kind: Int,
    val sessionId: String
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as a_2.a_3
                dispatcher.b.i(sessionId)
            }
            else -> {
                val repo = target as ExperimentsRepository
                try {
                    var events = SessionRepository.getInstance().getExperiments()
                    // An empty list counts as missing, so nothing is saved or counted for it.
                    if (events?.isEmpty() == true) events = null
                    if (events == null) return
                    if (repo.configurationProvider.isDirty) {
                        val totalEvents = events.size
                        val maxEvents = repo.configurationProvider.state
                        // Keeps the last maxEvents entries: with 12 events and a state of 5,
                        // subList(7, 12) keeps five, while the count recorded below stays 12.
                        val subset = if (events.size > maxEvents) {
                            events.subList(events.size - maxEvents, events.size)
                        } else events
                        repo.experimentsCache.saveExperiments(sessionId, subset)
                        repo.metaDataCache.updateExperimentsCount(totalEvents, sessionId)
                    } else {
                        repo.logger.logInfo("experiments weren't synced as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.")
                    }
                } catch (e: Exception) {
                    repo.logger.logError("Failed to store experiments", e)
                    Logger.reportError(0, "Failed to store experiments", e)
                }
            }
        }
    }
}
