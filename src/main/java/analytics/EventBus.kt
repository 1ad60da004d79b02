/*
 * One shared bus for AnalyticsEvent, built on SessionValidator's publish and subscribe.
 */
package analytics

import eventbus.SessionValidator

internal object EventBus : SessionValidator<AnalyticsEvent>()
