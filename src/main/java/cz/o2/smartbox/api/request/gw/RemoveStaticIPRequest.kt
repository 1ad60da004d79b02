/*
 * Describes a "deleteStaticLease" call on the default DHCPv4 server pool, which names the lease by
 * its MAC address.
 */
package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

/**
 * Request for RemoveStaticIP action
 */
class RemoveStaticIPRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<RemoveStaticIPRequest.Parameter> {
    companion object {
        private const val SERVICE = "DHCPv4.Server.Pool.default"
        private const val METHOD = "deleteStaticLease"
    }

    constructor(mac: String) : this(SERVICE, METHOD, Parameter(mac))
    data class Parameter(@Json(name = "MACAddress") val macAddress: String)
}
