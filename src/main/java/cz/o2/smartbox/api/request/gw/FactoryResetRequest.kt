/*
 * Builds a gateway request with fixed service and method constants; the no-argument constructor
 * supplies them plus an empty Any as parameters.
 */
package cz.o2.smartbox.api.request.gw

class FactoryResetRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    constructor() : this(
        service = SERVICE,
        method = METHOD,
        parameters = Any()
    )

    companion object {
        private const val SERVICE: String = "NMC"
        private const val METHOD: String = "reset"
    }

}
