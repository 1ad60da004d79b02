/*
 * Registers a listener on EventBus and returns the Subscription it gives back.
 */
package analytics

import lifecycle.ActivityLifecycleListener
import lifecycle.Subscription

internal fun subscribe(subscriber: ActivityLifecycleListener<AnalyticsEvent>): Subscription {
    return EventBus.subscribe(subscriber)
}
