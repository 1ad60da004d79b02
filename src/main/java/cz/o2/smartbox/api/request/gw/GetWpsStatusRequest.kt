/*
 * Describes a "get" call on the "NeMo.Intf.wl0.WPS" service; as a data class, its equality and
 * toString cover service, method and parameters.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for GetWpsStatus action
 */
data class GetWpsStatusRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    companion object {
        private const val SERVICE = "NeMo.Intf.wl0.WPS"
        private const val METHOD = "get"
    }

    constructor() : this(SERVICE, METHOD, Any())
}
