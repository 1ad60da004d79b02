/*
 * Holds MAC entries keyed by string in a status map.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.entity.MacFilteringWrapEntity

data class GetBlacklistedDevicesResponse(
    val status: Map<String, MacFilteringWrapEntity.MACAddress>
) {
    /**
     * Built once at construction, so duplicate addresses collapse into one.
     */
    val macAddresses: Set<String> = status.values.map { it.macAddress }.toSet()
}
