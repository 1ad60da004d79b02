/*
 * Builds a parameterless get call on NMC.OnBoarding. As a data class, it compares equal to any
 * instance with equal service, method and parameters.
 */
package cz.o2.smartbox.api.request.gw

data class GetOnboardingRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    constructor() : this(SERVICE, METHOD, Any())

    companion object {
        private const val SERVICE = "NMC.OnBoarding"
        private const val METHOD = "get"
    }
}
