/*
 * Builds a gateway request that calls set on a per-port TrustedPorts service path to mark that
 * port trusted or untrusted.
 */
package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

class SetTrustedPortModeRequest(override val service: String, override val method: String, override val parameters: Parameter) :
    BaseGatewayRequestEntity<SetTrustedPortModeRequest.Parameter> {

    /**
     * The port name fills the %s placeholder, so port "eth1" gives the service path
     * TrustedPorts.Ports.eth1.
     */
    constructor(port: String, trusted: Boolean) : this(SERVICE.format(port), METHOD, Parameter(trusted))

    companion object {
        private const val SERVICE = "TrustedPorts.Ports.%s"
        private const val METHOD = "set"
    }

    data class Parameter(@Json(name = "Trusted") val trusted: Boolean)
}
