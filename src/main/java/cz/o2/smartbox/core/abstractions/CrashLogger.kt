/*
 * Records non-fatal errors and log messages for crash reports and tags them with gateway country,
 * MAC and model. It can also open Instabug.
 */
package cz.o2.smartbox.core.abstractions

import cz.o2.smartbox.core.enums.GatewayModelType

interface CrashLogger {
    fun logNonFatal(throwable: Throwable)
    fun addToLog(message: String)
    fun addToLog(throwable: Throwable)
    fun openInstabug()
    fun setBoxCountry(country: String)
    fun setBoxMAC(mac: String)
    fun setBoxVersion(gatewayModelType: GatewayModelType)
}
