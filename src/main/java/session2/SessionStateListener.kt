/*
 * Records the latest session state and posts a session-start event for a SessionHolder or a
 * session-stop event for NoOpTimer.
 */
package session2

import analytics.AnalyticsEvent.SessionV3Event.SessionV3StartEvent
import analytics.AnalyticsEvent.SessionV3Event.SessionV3StopEvent
import analytics.post
import app.timing.NoOpTimer
import app.timing.SessionHolder
import wg.RootViewFinder

object SessionStateListener: StateListener {
    @Volatile
    @JvmField
    var state: RootViewFinder? = null


    override fun onStateChanged(state: RootViewFinder) {
        // The lock keeps each store and its event post together, so concurrent calls don't
        // interleave.
        synchronized(this@SessionStateListener) {
            this.state = state
            when (state) {
                is SessionHolder -> post(SessionV3StartEvent)
                NoOpTimer -> post(SessionV3StopEvent)
            }
        }
    }
}
