/*
 * Builds a gateway request that reboots one device by ID. It wraps a GET to magicBox.cgi with
 * action=reboot inside a callREST call, and the nested values are fixed as data-class defaults.
 */
package cz.o2.smartbox.api.request.gw

class RestartCameraRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<RestartCameraRequest.Parameter> {

    constructor(deviceId: String) : this(
        SERVICE.format(deviceId),
        METHOD,
        Parameter()
    )

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "callREST"
    }

    data class Parameter(
        val request: Request = Request()
    ) {
        data class Request(
            val querystring: String = "action=reboot",
            val path: String = "magicBox.cgi",
            val method: String = "get"
        )
    }
}
