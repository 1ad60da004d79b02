/*
 * Builds a parameterless get call on the DeviceInfo service. A bare Any() object, which has no
 * fields, fills the parameters slot.
 */
package cz.o2.smartbox.api.request.gw

class GetDeviceInfoRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    constructor() : this(SERVICE, METHOD, Any())

    companion object {
        private const val SERVICE = "DeviceInfo"
        private const val METHOD = "get"
    }
}
