/*
 * Describes a gateway call to the "getStaticLeases" method of the default DHCPv4 server pool, with
 * a plain Any() as its parameters.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for GetStaticIP action
 */
class GetStaticIPRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    companion object {
        private const val SERVICE = "DHCPv4.Server.Pool.default"
        private const val METHOD = "getStaticLeases"
    }

    constructor() : this(SERVICE, METHOD, Any())
}
