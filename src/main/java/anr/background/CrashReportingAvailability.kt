/*
 * Reports enabled only when the d_2.f() check, crash reporting, ANR reporting and isAvailable all
 * hold, short-circuiting left to right.
 */
package anr.background

import anrconfigs.AnrConfigurationsProvider
import com.instabug.library.d_2
import configs.CrashesConfigurationsProvider
import prefs.preferenceDelegate

class CrashReportingAvailability(
    private val crashesConfigurationsProvider: CrashesConfigurationsProvider,
    private val anrConfigurationsProvider: AnrConfigurationsProvider
) : ThreadExecutor {
    /**
     * Stored through preferenceDelegate, whose lambda yields true as the default.
     */
    override var isAvailable: Boolean by preferenceDelegate { true }

    override val isEnabled: Boolean
        get() = d_2.f() && crashesConfigurationsProvider.isCrashReportingEnabled() &&
            anrConfigurationsProvider.isAnrEnabled() && isAvailable
}
