/*
 * Builds a gateway request that takes no parameters; the no-argument constructor fills in the
 * fixed service, the method and an empty Any.
 */
package cz.o2.smartbox.api.request.gw

class GetBrightnessRequest(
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
        private const val SERVICE: String = "NMC.Led"
        private const val METHOD: String = "get"
    }


}
