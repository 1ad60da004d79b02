/*
 * Orders sessions with the order filter, then runs the cleanup filter only as a check. If cleanup
 * leaves nothing, it returns an empty list; otherwise it returns the ordered list unchanged.
 */
package app.surveys.callbacks

import com.instabug.library.model.v3Session.c0_2
import listeners.Callbacks
import sync.SessionFilter
import utils.SessionUtils

class SessionFallbackFilter : Callbacks.ConsumerCallback<EventListener>, SessionFilter {
    override fun filter(sessions: List<Pair<String, c0_2>>): List<Pair<String, c0_2>> {
        val sessions = SessionUtils.orderFilter.filter(sessions)
        val clean = SessionUtils.cleanupFilter.filter(sessions)
        return if (clean.isEmpty()) {
            clean
        } else sessions
    }

    override fun invoke(listener: EventListener) {
        listener.javaClass
    }
}
