/*
 * Passes all sessions through, or none, depending on how many sessions there are and how recent
 * the last one is.
 */
package app.surveys.callbacks

import com.instabug.library.model.v3Session.c0_2
import com.instabug.library.util.TimeUtils
import java.util.concurrent.TimeUnit
import listeners.Callbacks
import app.registry.ExperimentConfigurations
import sync.SessionFilter
import utils.SessionUtils

class ThrottleSessionFilter() : Callbacks.ConsumerCallback<EventListener>, SessionFilter {
    override fun filter(sessions: List<Pair<String, c0_2>>): List<Pair<String, c0_2>> {
        var eligible = true
        val ids = SessionUtils.toIds(sessions)

        // too few sessions: hold them back while the last one is recent enough
        if (ids.size < ExperimentConfigurations.minSessionCount()) {

            // Milliseconds since the last session. A stored value of -1 means no last session is
            // recorded, and then the list always passes.
            val currentTime = TimeUtils.currentTimeMillis() -
                    ExperimentConfigurations.lastSessionTime

            // For example, with 2 sessions below a minimum of 3, 30 throttle minutes and a last
            // session 29.9 minutes ago, toMinutes truncates to 29. If throttling is also not
            // enabled, the result is empty.
            if (ExperimentConfigurations.lastSessionTime != -1L && ExperimentConfigurations.throttleMinutes() > TimeUnit.MILLISECONDS.toMinutes(
                    currentTime
                ) && !ExperimentConfigurations.isThrottleEnabled()
            ) {
                eligible = false
            }
        }
        return if (eligible) sessions else emptyList()
    }

    override fun invoke(listener: EventListener) {
        listener.javaClass
    }
}
