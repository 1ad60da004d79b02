/*
 * Builds a gateway request that renames one device by calling setName on the service named after
 * its id.
 */
package cz.o2.smartbox.api.request.gw

class SetDeviceNameRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetDeviceNameRequest.Parameter> {

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "setName"
    }

    /**
     * The id is formatted into the service template, and the name is sent unchanged as the only
     * parameter.
     */
    constructor(deviceId: String, name: String) : this(
        String.format(SERVICE, deviceId), METHOD, Parameter(name)
    )

    data class Parameter(
        val name: String
    )

}
