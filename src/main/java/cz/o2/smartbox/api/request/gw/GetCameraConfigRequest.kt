/*
 * Builds a gateway request that has a device make a REST call. The secondary constructor puts the
 * device id into the service template and wraps the config name in nested Parameter and Request
 * objects. The Parameter and Request constructors that take a config name are the path by which
 * that name reaches the query string.
 */
package cz.o2.smartbox.api.request.gw

class GetCameraConfigRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetCameraConfigRequest.Parameter> {
    constructor(deviceId: String, configName: String) : this(
        service = String.format(SERVICE, deviceId),
        method = METHOD,
        parameters = Parameter(configName)
    )

    data class Parameter(
        val request: Request
    ) {
        constructor(configName: String) : this(
            request = Request(configName)
        )
    }

    data class Request(
        val querystring: String,
        val path: String,
        val method: String
    ) {
        /**
         * The config name is inserted into the query as given, so configName "Foo" yields
         * "action=getConfig&name=Foo".
         */
        constructor(configName: String) : this(
            querystring = "action=getConfig&name=$configName",
            path = "configManager.cgi",
            method = "get"
        )
    }

    companion object {
        private const val SERVICE: String = "Devices.Device.%s"
        private const val METHOD: String = "callREST"
    }


}
