/*
 * Builds a gateway request that runs callREST on one device's service, wrapping a REST query
 * string whose path defaults to configManager.cgi and whose HTTP-style method defaults to get.
 */
package cz.o2.smartbox.api.request.gw

class SetCameraConfigRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetCameraConfigRequest.Parameter> {

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "callREST"
    }

    /**
     * The device id fills the %s in the service template, so id "cam1" gives
     * "Devices.Device.cam1"; the query becomes the querystring of the nested Request.
     */
    constructor(deviceId: String, request: String) : this(
        String.format(SERVICE, deviceId), METHOD, Parameter(request)
    )

    data class Parameter(
        val request: Request
    ) {
        constructor(query: String) : this(Request(query))
    }

    data class Request(
        val querystring: String,
        val path: String = "configManager.cgi",
        val method: String = "get"
    )

}
