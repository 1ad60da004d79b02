/*
 * Parses the static IP reply, whose status key fills a list of MAC-to-IP pairs.
 */
package cz.o2.smartbox.api.response.gw

import com.squareup.moshi.Json

/**
 * The list stays null when status is missing.
 */
class GetStaticIPResponse {
    @Json(name = "status")
    var staticAddresses: List<StaticIPAddressParameter>? = null

    data class StaticIPAddressParameter(
        @Json(name = "MACAddress") val macAddress: String,
        @Json(name = "IPAddress") var ipAddress: String
    )
}
