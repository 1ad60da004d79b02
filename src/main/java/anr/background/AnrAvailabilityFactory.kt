/*
 * Builds a CrashReportingAvailability from the crashes and ANR configuration providers held by the
 * registries.
 */
package anr.background

import anrservices.AnrServiceRegistry
import registry.ServiceRegistry

object AnrAvailabilityFactory : () -> CrashReportingAvailability {
    override fun invoke() =
        CrashReportingAvailability(
            ServiceRegistry.crashesConfigurationsProvider,
            AnrServiceRegistry.anrConfigurationsProvider
        )
}
