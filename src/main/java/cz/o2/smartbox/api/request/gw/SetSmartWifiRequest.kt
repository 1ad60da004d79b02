/*
 * Builds a gateway request that calls set on the SSW.Steering service to turn steering on or off.
 */
package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

class SetSmartWifiRequest(override val service: String, override val method: String, override val parameters: Parameter) :
    BaseGatewayRequestEntity<SetSmartWifiRequest.Parameter> {

    constructor(enable: Boolean) : this(SERVICE, METHOD, Parameter(if (enable) 1 else 0))

    companion object {
        private const val SERVICE = "SSW.Steering"
        private const val METHOD = "set"
    }

    /**
     * Sent under the key Enable; the default 0 matches what the secondary constructor sends for
     * false.
     */
    data class Parameter(@Json(name = "Enable") val enable: Int = 0)
}
