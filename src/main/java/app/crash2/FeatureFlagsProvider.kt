/*
 * Supplies the crash configurations by reading the crash-configuration provider held in the shared
 * service registry on every call.
 */
package app.crash2

import kotlin.jvm.functions.Function0
import qi.CrashesConfigurationsProvider
import ri.ServiceRegistry

class FeatureFlagsProvider : Function0<Any?> {
    override fun invoke() = (ServiceRegistry.crashesConfigurations.value as CrashesConfigurationsProvider).configurations()

    companion object {
        @JvmField
        val INSTANCE = FeatureFlagsProvider()
    }
}
