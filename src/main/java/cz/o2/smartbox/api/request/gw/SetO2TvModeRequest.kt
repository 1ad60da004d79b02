/*
 * Builds a gateway request that calls set on the NMC.IPTV service, passing the chosen O2TvMode as
 * the one parameter.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.gateway.O2TvMode
import com.squareup.moshi.Json

class SetO2TvModeRequest(override val service: String, override val method: String, override val parameters: Parameter) :
    BaseGatewayRequestEntity<SetO2TvModeRequest.Parameter> {

    constructor(o2TvMode: O2TvMode) : this(SERVICE, METHOD, Parameter(o2TvMode))

    companion object {
        private const val SERVICE = "NMC.IPTV"
        private const val METHOD = "set"
    }

    /**
     * Moshi writes this field under the key BridgeConfig, so renaming the property leaves the wire
     * name unchanged.
     */
    data class Parameter(@Json(name = "BridgeConfig") val bridgeConfig: O2TvMode)
}
