/*
 * Builds a getMIBs call on the NeMo.Intf.wwan interface, which differs from the plain get used by
 * most sibling requests.
 */
package cz.o2.smartbox.api.request.gw

class GetOldLteBackupConfigRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetOldLteBackupConfigRequest.Parameter> {

    constructor() : this(SERVICE, METHOD, Parameter())

    companion object {
        private const val SERVICE = "NeMo.Intf.wwan"
        private const val METHOD = "getMIBs"
    }

    /**
     * By default only the MIB group named wwan is requested.
     */
    data class Parameter(
        val mibs: String = "wwan"
    )
}
