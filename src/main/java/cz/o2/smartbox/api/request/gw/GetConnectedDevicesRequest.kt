/*
 * Builds a gateway call with method get on the Devices service. Its default parameters pass a
 * boolean filter expression that excludes usb, voice, zwave, interface and other device kinds, and
 * set flags to links.
 */
package cz.o2.smartbox.api.request.gw

class GetConnectedDevicesRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetConnectedDevicesRequest.Parameter> {

    /**
     * The no-argument constructor is the usual entry point; it supplies the fixed service, method
     * and default filter.
     */
    constructor() : this(SERVICE, METHOD, Parameter())

    companion object {
        private const val SERVICE = "Devices"
        private const val METHOD = "get"
    }

    data class Parameter(
        val expression: String = "(not usb) and (not (logical and upnp)) and (not (logical and volume)) and (not voice) and (not ieee1905) and (not zwave) and (not interface)",
        val flags: String = "links"
    )
}
