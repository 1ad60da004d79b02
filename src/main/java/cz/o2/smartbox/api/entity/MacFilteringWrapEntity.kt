/*
 * Maps the JSON MACFiltering object: a Mode defaulting to BlackList and an Entry map whose values
 * each wrap one MACAddress string.
 */
package cz.o2.smartbox.api.entity

import com.squareup.moshi.Json

data class MacFilteringWrapEntity(
    @Json(name = "MACFiltering") val macFiltering: MACFiltering
) {
    data class MACFiltering(
        @Json(name = "Mode") val mode: String = "BlackList",
        @Json(name = "Entry") val entry: Map<String, MACAddress>
    )

    data class MACAddress(
        @Json(name = "MACAddress") val macAddress: String
    )
}
