/*
 * Supplies the shared SdkSettings object through a Function0 singleton, reading
 * ConfigHolder.configLazy before returning it.
 */
package session2

import kotlin.jvm.functions.Function0
import rn.ConfigHolder

class SdkSettingsProvider : Function0<SdkSettings> {
    override fun invoke(): SdkSettings {
        val configLazy = ConfigHolder.configLazy
        return SdkSettings
    }

    companion object {
        @JvmField
        val INSTANCE = SdkSettingsProvider()
    }
}
