/*
 * Builds a parameterless get call on the NeMo.Intf.eth5 interface. A bare Any() object, which has
 * no fields, fills the parameters slot.
 */
package cz.o2.smartbox.api.request.gw

class GetNewLteBackupConfigRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    constructor() : this(SERVICE, METHOD, Any())

    companion object {
        private const val SERVICE = "NeMo.Intf.eth5"
        private const val METHOD = "get"
    }
}
