/*
 * Builds a gateway request that puts the device id into the service template and sends the app id
 * as the appid parameter.
 */
package cz.o2.smartbox.api.request.gw

class GetCameraKeyRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetCameraKeyRequest.Parameter> {

    /**
     * Argument order matters: deviceId only shapes the service, appId only goes into the
     * parameters.
     */
    constructor(deviceId: String, appId: String) : this(
        service = String.format(SERVICE, deviceId), method = METHOD,
        parameters = Parameter(appId)
    )

    data class Parameter(
        val appid: String
    )

    companion object {
        private const val SERVICE: String = "Devices.Device.%s"
        private const val METHOD: String = "getMasterKey"
    }


}
