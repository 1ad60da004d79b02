/*
 * Builds the gateway request that calls startPairing on the SAHPairing service.
 */
package cz.o2.smartbox.api.request.gw

data class StartSahPairingRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any,
) : BaseGatewayRequestEntity<Any> {

    /**
     * The parameters are a bare Any, so the request has no argument fields.
     */
    constructor() : this(
        service = SERVICE,
        method = METHOD,
        parameters = Any()
    )

    companion object {

        private const val SERVICE = "SAHPairing"
        private const val METHOD = "startPairing"
    }
}
