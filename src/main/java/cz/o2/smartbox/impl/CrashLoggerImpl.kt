package cz.o2.smartbox.impl

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.instabug.library.Instabug
import com.instabug.library.logging.InstabugLog

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.enums.GatewayModelType

import timber.log.Timber

/**
 * Each call feeds two sinks: the Instabug calls run only when Instabug is built and enabled,
 * while Timber and Crashlytics are written to unconditionally.
 */
class CrashLoggerImpl : CrashLogger {
    override fun logNonFatal(throwable: Throwable) {
        addToLog(throwable)

        val crashTracker = FirebaseCrashlytics.getInstance()
        crashTracker.recordException(throwable)
    }

    override fun addToLog(message: String) {
        // The Instabug write runs on the "Database-Logging" executor, so it is asynchronous and
        // may land after the Timber line below.
        if (Instabug.isBuilt() && Instabug.isEnabled()) InstabugLog.d(message)
        logString(message)
    }

    override fun openInstabug() {
        if (Instabug.isBuilt() && Instabug.isEnabled()) Instabug.show()
    }

    override fun addToLog(throwable: Throwable) {
        if (Instabug.isBuilt() && Instabug.isEnabled()) {
            // Both the full stack trace and the short toString() form are sent, so the log keeps
            // the message even where the trace is cut short.
            InstabugLog.e(throwable.stackTraceToString())
            InstabugLog.e(throwable.toString())
        }
        printStack(throwable)
    }

    override fun setBoxCountry(country: String) {
        if (Instabug.isBuilt() && Instabug.isEnabled()) {
            // Tags are reset before adding, so a device switching boxes carries only the latest
            // country tag, not every country seen.
            Instabug.resetTags()
            Instabug.addTags(country)
        }
        FirebaseCrashlytics.getInstance().setCustomKey(GW_COUNTRY, country)
    }

    override fun setBoxMAC(mac: String) {
        if (Instabug.isBuilt() && Instabug.isEnabled())
            Instabug.setUserAttribute(GW_MAC, mac)
        FirebaseCrashlytics.getInstance().setCustomKey(GW_MAC, mac)
    }

    override fun setBoxVersion(gatewayModelType: GatewayModelType) {
        // Computed outside the check so Instabug and Crashlytics always record the same value,
        // e.g. SMARTBOX_V2 becomes "SB2" in both.
        val analyticsConstant = gatewayModelType.toAnalyticsConstant()
        if (Instabug.isBuilt() && Instabug.isEnabled())
            Instabug.setUserAttribute(GW_VERSION, analyticsConstant)
        FirebaseCrashlytics.getInstance().setCustomKey(GW_VERSION, analyticsConstant)
    }

    private fun logString(message: String) {
        Timber.d(message)
    }

    private fun printStack(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * The when has no else, so adding a GatewayModelType stops compilation until it is mapped
     * here.
     */
    private fun GatewayModelType.toAnalyticsConstant(): String = when (this) {
        GatewayModelType.SMARTBOX_V1 -> "SB1"
        GatewayModelType.SMARTBOX_V2 -> "SB2"
    }

    companion object {
        const val GW_VERSION = "GW_VERSION"
        const val GW_MAC = "GW_MAC"
        const val GW_COUNTRY = "GW_COUNTRY"
    }
}
