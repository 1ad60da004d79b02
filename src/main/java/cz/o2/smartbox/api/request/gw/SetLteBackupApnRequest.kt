/*
 * Builds a gateway request that calls configureConnection on the NeMo.Intf.wwan service, carrying
 * the given APN string as its only parameter.
 */
package cz.o2.smartbox.api.request.gw

class SetLteBackupApnRequest(override val service: String, override val method: String, override val parameters: Parameter) :
    BaseGatewayRequestEntity<SetLteBackupApnRequest.Parameter> {

    constructor(apn: String) : this(SERVICE, METHOD, Parameter(apn))

    companion object {
        private const val SERVICE = "NeMo.Intf.wwan"
        private const val METHOD = "configureConnection"
    }

    data class Parameter(val apn: String)
}
