/*
 * Forwards a FeaturesFetchedEvent response to the detection handler, then refreshes plugin state;
 * any other event type fails the cast.
 */
package anr.background

import analytics.AnalyticsEvent

class SessionDispatchAction(private val event: AnalyticsEvent, private val bg: BgAnrPlugin) : () -> Unit {
    override fun invoke() {
        BgAnrServiceLocator.detectionHandler.onFeaturesFetched((event as AnalyticsEvent.FeaturesFetchedEvent).response)
        bg.onFeatureStateChange()
    }
}
