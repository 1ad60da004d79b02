/*
 * Builds a gateway request that calls remove on one device's service path. The path is made by
 * putting the device id into Devices.Device.%s.
 */
package cz.o2.smartbox.api.request.gw

class DeleteNetworkDeviceRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter,
) : BaseGatewayRequestEntity<DeleteNetworkDeviceRequest.Parameter> {

    /**
     * For example, deviceId abc gives the service Devices.Device.abc.
     */
    constructor(deviceId: String) : this(
        service = SERVICE.format(deviceId),
        method = METHOD,
        parameters = Parameter()
    )

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "remove"
    }

    /**
     * By default the parameters hold only an empty path.
     */
    data class Parameter(
        val path: String = ""
    )
}
