/*
 * Function-style singleton that hands out the shared ExperimentConfigurations object, reading
 * ConfigHolder.configLazy first on each call.
 */
package session2

import kotlin.jvm.functions.Function0
import app.registry.ExperimentConfigurations
import rn.ConfigHolder

class ConfigurationsProvider : Function0<ExperimentConfigurations> {
    companion object {
        @JvmField
        val INSTANCE = ConfigurationsProvider()
    }

    override fun invoke(): ExperimentConfigurations {
        val configLazy = ConfigHolder.configLazy
        return ExperimentConfigurations

    }
}
