/*
 * Builds a gateway request that calls set on the NMC.Wifi service to switch its configuration mode
 * on or off.
 */
package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

class SetSmartWifiConfigurationRequest(override val service: String, override val method: String, override val parameters: Parameter) :
    BaseGatewayRequestEntity<SetSmartWifiConfigurationRequest.Parameter> {

    /**
     * The Boolean goes out as an integer under ConfigurationMode: true becomes 1 and false becomes
     * 0.
     */
    constructor(enable: Boolean) : this(SERVICE, METHOD, Parameter(if (enable) 1 else 0))

    companion object {
        private const val SERVICE = "NMC.Wifi"
        private const val METHOD = "set"
    }

    data class Parameter(@Json(name = "ConfigurationMode") val enable: Int = 0)
}
