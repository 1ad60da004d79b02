/*
 * Builds a SessionProductionUsage snapshot of the app's installer and of which SDK features are
 * enabled: bug reporting, surveys, feature requests, APM and crash reporting. Errors passed to
 * onError are discarded, and the productionUsageProvider argument is not read.
 */
package sessioninfo

import app.error.ErrorCallback
import com.instabug.apm.APMPlugin
import com.instabug.library.core.plugin.c_2
import com.instabug.library.d_2
import providers.DataProvider
import app.timing.SessionProductionUsage
import app.crash3.SdkHelper

class UsageInfoFactory : ErrorCallback {
    override fun onError(e: Exception) = Unit

    companion object {
        @JvmStatic
        fun createUsageInfo(productionUsageProvider: DataProvider): SessionProductionUsage {
            var installerPackageName: String? = null
            val context = d_2.b()
            if (context != null) {
                val currentApplicationContext = context.applicationContext
                installerPackageName =
                    context.packageManager.getInstallerPackageName(currentApplicationContext.packageName)
            }
            // getInstallerPackageName returns null when no installer is recorded, and a null from
            // d_2.b() also leaves the value null; both cases become "other".
            val validInstallerPackageName = installerPackageName ?: "other"
            val isLanvaLinEnabled: Boolean =
                SdkHelper.isFeatureEnabled("BUG_REPORTING")
            val isSurveyEnabled: Boolean =
                SdkHelper.isFeatureEnabled("SURVEYS")
            // A missing APM plugin class, a null lookup result or a disabled plugin each yield
            // false instead of failing the whole snapshot.
            val plugin = try {
                // makes sure the APM plugin class is loaded before the lookup
                APMPlugin.lock
                val apmPlugin = c_2.a(APMPlugin::class.java)
                apmPlugin?.isFeatureEnabled ?: false
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                false
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
                false
            }
            val isCrashReportingEnabled: Boolean =
                SdkHelper.isCrashPluginEnabled()
            val isFeatureRequestEnabled: Boolean =
                SdkHelper.isFeatureEnabled("FEATURE_REQUESTS")
            // Feature requests is passed before the APM flag, so the arguments do not follow the
            // order in which the values were computed.
            return SessionProductionUsage(
                validInstallerPackageName,
                isLanvaLinEnabled,
                isSurveyEnabled,
                isFeatureRequestEnabled,
                plugin,
                isCrashReportingEnabled
            )
        }
    }
}
