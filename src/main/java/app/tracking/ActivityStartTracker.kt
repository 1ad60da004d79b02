package app.tracking

import com.instabug.library.tracking.ActivityLifeCycleEvent
import events.Subscription
import lifecycle.ActivityLifecycleEvents
import observable.EventStream

/**
 * Records when the first activity started and how many activities are currently started.
 */
class ActivityStartTracker : LongSource, StartedAtProvider {

    /***
     * This property holds the time when
     * the first activity started.
     * */
    override var startedAt: Long? = null


    /***
     * A counter that tracks the number of activity starts and stops
     * to calculate the number of active activities at the moment.
     * It is not clamped, so its value can be negative.
     * */
    var activeCount = 0
    /***
     * Holds the subscription to the activity lifecycle events.
     * */
    var lifecycleSubscription: Subscription? = null

    /**
     * Source of the activity lifecycle events.
     * **/
    val activityLifeCycleEvents: EventStream<ActivityLifeCycleEvent> =
        ActivityLifecycleEvents

}
