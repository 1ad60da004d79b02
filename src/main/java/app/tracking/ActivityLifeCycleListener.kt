/*
 * Keeps an ActivityStartTracker up to date from lifecycle events. Each STARTED increments its
 * active count and records the time of the first start only, each STOPPED decrements the count,
 * and all other events are ignored.
 */
package app.tracking

import com.instabug.library.tracking.ActivityLifeCycleEvent
import events.ActivityLifecycleListener

class ActivityLifeCycleListener(val owner:ActivityStartTracker):ActivityLifecycleListener  {
    override fun  onEvent (o:Any) {
        val event =o as ActivityLifeCycleEvent
        when (event) {
            ActivityLifeCycleEvent.STARTED -> {
                owner.activeCount++
                val now = System.currentTimeMillis()
                if (owner.startedAt == null) {
                    owner.startedAt = now
                }
            }
            ActivityLifeCycleEvent.STOPPED -> {
                owner.activeCount--
            }
            else -> {
            }
        }

    }

}
