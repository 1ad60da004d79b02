/*
 * Describes a "get" call on the "Devices" service, with an expression and flags as parameters.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for GetZWaveDevices action
 */
class GetZWaveDevicesRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetZWaveDevicesRequest.Parameter> {
    companion object {
        private const val SERVICE = "Devices"
        private const val METHOD = "get"
    }

    constructor() : this(SERVICE, METHOD, Parameter())

    /**
     * The defaults are "ha" for expression and "links" for flags; both fields are var, so they can
     * be changed after construction.
     */
    data class Parameter(
        var expression: String = "ha",
        var flags: String = "links"
    )
}
