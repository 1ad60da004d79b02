/*
 * Builds a gateway request whose service path embeds the given interface name, with an empty Any
 * as parameters.
 */
package cz.o2.smartbox.api.request.gw

class GetBlacklistedDevicesRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {
    constructor(wifi: String) : this(
        service = String.format(SERVICE, wifi),
        method = METHOD,
        parameters = Any()
    )

    companion object {
        // For example, wifi "guest" gives "NeMo.Intf.guest.MACFiltering.Entry".
        private const val SERVICE: String = "NeMo.Intf.%s.MACFiltering.Entry"
        private const val METHOD: String = "get"
    }

}
