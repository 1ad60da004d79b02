/*
 * Builds a parameterless get call on the SSW.Steering service. A bare Any() object, which has no
 * fields, fills the parameters slot.
 */
package cz.o2.smartbox.api.request.gw

class GetSmartWifiRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    constructor() : this(SERVICE, METHOD, Any())

    companion object {
        private const val SERVICE = "SSW.Steering"
        private const val METHOD = "get"
    }
}
