package cz.o2.smartbox.impl

import com.instabug.library.d_2
import com.instabug.library.i_2
import com.instabug.library.k_2
import com.instabug.library.logging.InstabugLog
import com.instabug.library.logging.a_2
import com.instabug.library.util.threading.h_2

import cz.o2.smartbox.core.abstractions.CrashLogger
import cz.o2.smartbox.core.enums.GatewayModelType

import app.dialog.StateReset

import app.safe.ApiInvoker

import crashreport.CrashReporter

import logging.LogFacade

/**
 * Each call feeds two sinks: the Instabug calls run only when both d_2 checks pass, while
 * LogFacade and CrashReporter are written to unconditionally.
 */
class CrashLoggerImpl : CrashLogger {
    override fun logNonFatal(throwable: Throwable) {
        addToLog(throwable)

        val crashTracker = CrashReporter.getInstance()
        crashTracker.logException(throwable)
    }

    override fun addToLog(message: String) {
        // The Instabug write runs on the "Database-Logging" executor, so it is asynchronous and
        // may land after the LogFacade line below.
        if (d_2.e() && d_2.f()) h_2.g("Database-Logging").execute(a_2(message))
        logString(message)
    }

    override fun openInstabug() {
        if (d_2.e() && d_2.f()) ApiInvoker.invoke(StateReset(), "Instabug.show")
    }

    override fun addToLog(throwable: Throwable) {
        if (d_2.e() && d_2.f()) {
            // Both the full stack trace and the short toString() form are sent, so the log keeps
            // the message even where the trace is cut short.
            InstabugLog.a(throwable.stackTraceToString())
            InstabugLog.a(throwable.toString())
        }
        printStack(throwable)
    }

    override fun setBoxCountry(country: String) {
        if (d_2.e() && d_2.f()) {
            // Tags are reset before adding, so a device switching boxes carries only the latest
            // country tag, not every country seen.
            ApiInvoker.invoke(i_2(), "Instabug.resetTags")
            ApiInvoker.invoke(com.instabug.library.h_2(arrayOf(country)), "Instabug.addTags")
        }
        CrashReporter.getInstance().setKey(GW_COUNTRY, country)
    }

    override fun setBoxMAC(mac: String) {
        if (d_2.e() && d_2.f())
            ApiInvoker.invoke(k_2(GW_MAC, mac), "Instabug.setUserAttribute")
        CrashReporter.getInstance().setKey(GW_MAC, mac)
    }

    override fun setBoxVersion(gatewayModelType: GatewayModelType) {
        // Computed outside the check so Instabug and CrashReporter always record the same value,
        // e.g. SMARTBOX_V2 becomes "SB2" in both.
        val analyticsConstant = gatewayModelType.toAnalyticsConstant()
        if (d_2.e() && d_2.f())
            ApiInvoker.invoke(k_2(GW_VERSION, analyticsConstant), "Instabug.setUserAttribute")
        CrashReporter.getInstance().setKey(GW_VERSION, analyticsConstant)
    }

    private fun logString(message: String) {
        LogFacade.shared.log(message)
    }

    private fun printStack(throwable: Throwable) {
        LogFacade.shared.logThrowable(throwable)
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
