/*
 * Builds the gateway request that calls pushButton on the NeMo.Intf.wl0.WPS service.
 */
package cz.o2.smartbox.api.request.gw

data class StartWpsRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    /**
     * Supplies the fixed names and a bare Any with no fields as parameters.
     */
    constructor() : this(
        service = SERVICE,
        method = METHOD,
        parameters = Any()
    )

    companion object {

        private const val SERVICE = "NeMo.Intf.wl0.WPS"
        private const val METHOD = "pushButton"
    }
}
