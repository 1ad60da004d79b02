/*
 * Ends a ThreadExecutor's current session. It clears the pending task, takes the session out under
 * the manager's lock, and builds SessionData with the elapsed time and the given state. It then
 * passes that data to the manager's executor. For sessions whose version is not V3, it also queues
 * a task that stores the experiments. The config store's wrap value is refreshed even when no
 * session was running.
 */
package sessions

import apm.experiments.ExperimentsRepository
import experiments.BackgroundTask
import app.foreground.LaunchRegistry
import logging.DebugLogger
import app.registry.ExperimentConfigurations
import telemetry.SessionData
import java.util.concurrent.TimeUnit

internal class SessionEnder(
    val manager: ThreadExecutor,
    val state: Int
) {

    fun run() {
        manager.pendingTask = null

        // The current session is read and cleared under one lock, so another
        // thread cannot end it twice.
        val session = synchronized(manager) { manager.currentSession.also { manager.currentSession = null } }
        if (session != null) {
            // The start and end readings come from the monotonic clock, converted to microseconds:
            // 2,500,000 ns after startNanos gives 2,500.
            val elapsed = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - session.startNanos)
            val sessionData = SessionData(session.sessionId, session.startedAt, session.appToken, session.deviceId, session.userId, elapsed, session.platform, session.startNanos, session.version, state)
            manager.executor.execute(SessionEndAction(0, this, sessionData))

            if (session.version != "V3") {
                val registry = LaunchRegistry.getExperimentsHandler()
                if (registry != null) {
                    val repo = registry as ExperimentsRepository
                    val task = BackgroundTask(repo, 1, session.sessionId)
                    repo.executor.execute(task)
                }
            }
            manager.logger.logDebug("Ending session #" + session.sessionId)
        } else {
            DebugLogger.logWarning("Attempted to end session without calling start")
        }
        manager.configStore.setWrap(ExperimentConfigurations.instance.currentWrap())
    }
}
