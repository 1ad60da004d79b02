/*
 * Builds the gateway request that calls inclusion on the ZWave.Controller.1 service with a
 * ZWaveAction.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.gateway.ZWaveAction

class ZWaveInclusionRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<ZWaveInclusionRequest.Parameter> {

    /**
     * Parameter keeps only action.value, which is a String, not the enum itself.
     */
    constructor(action: ZWaveAction) : this(
        service = SERVICE,
        method = METHOD,
        parameters = Parameter(
            action = action.value
        )
    )

    companion object {

        private const val SERVICE = "ZWave.Controller.1"
        private const val METHOD = "inclusion"
    }

    data class Parameter(
        val action: String
    )
}
