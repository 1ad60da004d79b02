/*
 * Describes a call to the "NMC" service's "reboot" method with an empty Any() parameter.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for Reboot action
 */
class RebootRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    companion object {
        private const val SERVICE = "NMC"
        private const val METHOD = "reboot"
    }

    constructor() : this(SERVICE, METHOD, Any())
}
