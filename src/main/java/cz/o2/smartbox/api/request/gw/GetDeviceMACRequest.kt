/*
 * Builds a get call on the Devices service that finds the device holding a given IP address
 * through a filter expression.
 */
package cz.o2.smartbox.api.request.gw

class GetDeviceMACRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<GetDeviceMACRequest.Parameter> {

    /**
     * The address is placed verbatim between quotes, so address x yields the expression
     * .IPAddress=="x"; any quote inside it is not escaped.
     */
    constructor(address: String) : this(
        SERVICE,
        METHOD,
        Parameter(".IPAddress==\"$address\"")
    )

    companion object {
        private const val SERVICE = "Devices"
        private const val METHOD = "get"
    }

    data class Parameter(
        val expression: String
    )
}
