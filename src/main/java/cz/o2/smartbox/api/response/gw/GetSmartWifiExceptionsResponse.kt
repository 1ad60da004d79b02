/*
 * Wraps a keyed map of Smart WiFi exceptions and derives their MAC addresses.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.entity.SmartWifiExceptionParameter

data class GetSmartWifiExceptionsResponse(val status: Map<String, SmartWifiExceptionParameter>) {
    /**
     * Built once at construction, with duplicate MACs collapsed.
     */
    val macAddresses: Set<String> = status.values.map { it.mac }.toSet()
}
