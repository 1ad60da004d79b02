/*
 * Describes a "get" call on the "ZWave.Controller.1" service; as a data class, two instances with
 * equal fields compare equal.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for GetZWaveState action
 */
data class GetZWaveStateRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    companion object {
        private const val SERVICE = "ZWave.Controller.1"
        private const val METHOD = "get"
    }

    constructor() : this(SERVICE, METHOD, Any())
}
