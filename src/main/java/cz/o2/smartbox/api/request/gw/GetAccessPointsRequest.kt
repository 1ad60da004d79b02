/*
 * Builds a gateway request that asks one of two interface services for the same mibs list. Callers
 * pick the service through the companion factories, since there is no secondary constructor.
 */
package cz.o2.smartbox.api.request.gw

class GetAccessPointsRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetAccessPointsRequest.Parameter> {

    /**
     * Both factories send this default mibs value unchanged, so the two requests differ only in
     * their service.
     */
    data class Parameter(
        val mibs: String = "base wlanvap wlanradio"
    )

    companion object {
        private const val SERVICE_GUEST: String = "NeMo.Intf.guest"
        private const val SERVICE_LOCAL: String = "NeMo.Intf.lan"
        private const val METHOD: String = "getMIBs"

        fun guest(): GetAccessPointsRequest {
            return GetAccessPointsRequest(
                service = SERVICE_GUEST,
                method = METHOD,
                parameters = Parameter()
            )
        }

        fun local(): GetAccessPointsRequest {
            return GetAccessPointsRequest(
                service = SERVICE_LOCAL,
                method = METHOD,
                parameters = Parameter()
            )
        }
    }
}
