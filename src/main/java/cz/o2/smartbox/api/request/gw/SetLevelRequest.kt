/*
 * Builds a gateway request that sets a numeric level on one device by calling setLevel on its
 * service.
 */
package cz.o2.smartbox.api.request.gw

class SetLevelRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetLevelRequest.Parameter> {

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "setLevel"
    }

    /**
     * The id fills the %s in Devices.Device.%s, and the level is sent unchanged, with no range
     * check here.
     */
    constructor(deviceId: String, level: Int) : this(
        String.format(SERVICE, deviceId), METHOD, Parameter(level)
    )

    data class Parameter(
        val level: Int
    )

}
