/*
 * Forwards an event to the shared EventBus singleton for publication.
 */
package analytics

internal fun post(event: AnalyticsEvent) {
    EventBus.publish(event)
}
