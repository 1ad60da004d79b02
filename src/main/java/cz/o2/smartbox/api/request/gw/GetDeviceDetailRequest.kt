/*
 * Builds a get call for one device, with the device id embedded in the service path and flags set
 * to links.
 */
package cz.o2.smartbox.api.request.gw

class GetDeviceDetailRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetDeviceDetailRequest.Parameter> {

    /**
     * String.format inserts the id unchanged, so deviceId "abc" gives service
     * "Devices.Device.abc".
     */
    constructor(deviceId: String) : this(SERVICE.format(deviceId), METHOD, Parameter())

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "get"
    }

    data class Parameter(
        val flags: String = "links"
    )
}
