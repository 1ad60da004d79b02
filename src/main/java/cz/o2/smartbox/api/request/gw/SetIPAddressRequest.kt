/*
 * Builds a request that adds a static DHCP lease to the default IPv4 pool, pairing a MAC address
 * with an IP address.
 */
package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

class SetIPAddressRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetIPAddressRequest.Parameter> {

    companion object {
        private const val SERVICE = "DHCPv4.Server.Pool.default"
        private const val METHOD = "addStaticLease"
    }

    /**
     * Both strings are passed through as given, with no format check here.
     */
    constructor(mac: String, ip: String) : this(
        SERVICE, METHOD, Parameter(mac, ip)
    )

    /**
     * Moshi writes the fields under the keys MACAddress and IPAddress.
     */
    data class Parameter(
        @Json(name = "MACAddress")
        val macAddress: String,
        @Json(name = "IPAddress")
        val ipAddress: String
    )

}
