/*
 * Defines the events sent through the analytics bus, each tagged with a name string. Paired events
 * such as start and stop share their parent's name, so they differ only by type. Most are
 * singleton objects; FeaturesFetchedEvent alone carries data.
 */
package analytics

abstract class AnalyticsEvent(
        val name: String?) {

    internal class UnnamedEvent protected constructor() : AnalyticsEvent(null)

    /**
     * Start and stop both report "session", so compare types to tell them apart.
     */
    internal abstract class SessionEvent : AnalyticsEvent("session") {

        internal object SessionStartEvent : SessionEvent()

        internal object SessionStopEvent : SessionEvent()
    }

    internal abstract class SessionV3Event : AnalyticsEvent("v3_session") {

        internal object SessionV3StartEvent : SessionV3Event()

        internal object SessionV3StopEvent : SessionV3Event()
    }

    internal abstract class UserEvent : AnalyticsEvent("user") {

        internal object UserIdentifiedEvent : UserEvent()

        internal object UserClearedEvent : UserEvent()
    }

    internal abstract class FeaturesEvent : AnalyticsEvent("features") {

        internal object FeaturesEnabledEvent : FeaturesEvent()

        internal object FeaturesDisabledEvent : FeaturesEvent()
    }

    internal object NetworkEvent : AnalyticsEvent("network")

    internal object ForegroundStatusEvent : AnalyticsEvent("foreground_status")

    internal object CacheDumpEvent : AnalyticsEvent("cache_dump")

    internal object OsVersionEvent : AnalyticsEvent("os_version")

    internal object AppTokenEvent : AnalyticsEvent("app_token")

    internal object SdkVersionEvent : AnalyticsEvent("sdk_version")

    internal object EncryptionStateEvent : AnalyticsEvent("encryption_state")

    /**
     * A new instance is made per call and holds the response text.
     */
    internal class FeaturesFetchedEvent
    internal constructor(val response: String) : AnalyticsEvent("featuresFetched")
}
