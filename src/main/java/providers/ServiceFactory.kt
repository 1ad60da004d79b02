/*
 * Builds settings, config and logger objects on demand, running each build under the factory's own
 * monitor. createNetworkClient calls createSettings while it already holds that lock, which works
 * because the monitor is reentrant. The two shared instances, primary and secondary, each lock on
 * themselves, so calls on one do not contend with calls on the other.
 */
package providers

import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.wa_2
import com.instabug.library.d_2
import config.ConfigSnapshot
import core.ContextProvider
import app.diagnostics.db.EventDatabase
import app.analytics.EventReader
import gate.CancelHolder
import logging.Logger
import prefs.PrefsFactory
import settings.SettingsCache
import util.DataProvider
import util.ProviderConstants

class ServiceFactory : DataProvider {
    fun createSettings(): SettingsCache = synchronized(this) {
        SettingsCache(
            ContextProvider.getInstance(),
            synchronized(this) {
                // When d_2.b() returns null, the settings cache is built with null in place of
                // preferences.
                d_2.b()?.let { PrefsFactory.get(it, "instabug") }
            }
        )
    }

    fun createNetworkClient(): ConfigSnapshot =
        synchronized(this) {
            ConfigSnapshot(
                synchronized(this) {
                    f0_2(
                        EventReader(),
                        EventDatabase.getInstance()
                    )
                },
                CancelHolder(
                    createSettings()
                )
            )
        }
    @Synchronized
    fun createLogger(): Logger {
        return Logger()
    }

    companion object {
        @JvmField
        val primary = ServiceFactory()
        @JvmField
        val secondary = ServiceFactory()
    }

    override fun provide(): Any? {
        val values = ProviderConstants.items
        return wa_2.b.zza().zzb()
    }
}
