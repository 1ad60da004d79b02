/*
 * Describes a gateway call to "get" on the "TrustedPorts.Ports" service; the no-argument
 * constructor supplies these constants and an empty Any() parameter.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for GetTrustedPortsMode action
 */
class GetTrustedPortsModeRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    companion object {
        private const val SERVICE = "TrustedPorts.Ports"
        private const val METHOD = "get"
    }

    constructor() : this(SERVICE, METHOD, Any())
}
