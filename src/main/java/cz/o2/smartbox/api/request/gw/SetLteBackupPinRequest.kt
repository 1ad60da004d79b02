/*
 * Builds a gateway request that calls setPin on the NeMo.Intf.wwan service, carrying the given PIN
 * string as its only parameter.
 */
package cz.o2.smartbox.api.request.gw

class SetLteBackupPinRequest(override val service: String, override val method: String, override val parameters: Parameter) :
    BaseGatewayRequestEntity<SetLteBackupPinRequest.Parameter> {

    constructor(pin: String) : this(SERVICE, METHOD, Parameter(pin))

    companion object {
        private const val SERVICE = "NeMo.Intf.wwan"
        private const val METHOD = "setPin"
    }

    data class Parameter(val pin: String)
}
