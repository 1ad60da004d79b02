/*
 * Builds a gateway request that calls deleteException on the fixed SSW.Steering.ExceptionList
 * service. The MAC address is wrapped in SmartWifiExceptionParameter.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.api.entity.SmartWifiExceptionParameter

class DeleteSmartWifiExceptionRequest(
    override val service: String,
    override val method: String,
    override val parameters: SmartWifiExceptionParameter,
) : BaseGatewayRequestEntity<SmartWifiExceptionParameter> {

    /**
     * Service and method never change, so only the address differs between instances.
     */
    constructor(macAddress: String) : this(
        service = SERVICE,
        method = METHOD,
        parameters = SmartWifiExceptionParameter(macAddress)
    )

    companion object {
        private const val SERVICE = "SSW.Steering.ExceptionList"
        private const val METHOD = "deleteException"
    }
}
