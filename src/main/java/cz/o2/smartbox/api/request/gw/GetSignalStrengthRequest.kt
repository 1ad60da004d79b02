/*
 * Builds a getStationStats call on a caller-chosen NeMo interface, with no parameters.
 */
package cz.o2.smartbox.api.request.gw

class GetSignalStrengthRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    /**
     * For example, intf "wl0" gives service "NeMo.Intf.wl0".
     */
    constructor(intf: String) : this(SERVICE.format(intf), METHOD, Any())

    companion object {
        private const val SERVICE = "NeMo.Intf.%s"
        private const val METHOD = "getStationStats"
    }
}
