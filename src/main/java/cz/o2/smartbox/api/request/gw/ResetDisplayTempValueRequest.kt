package cz.o2.smartbox.api.request.gw

class ResetDisplayTempValueRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<ResetDisplayTempValueRequest.Parameter> {

    /**
     * Sends a temperature of 0 to the screen's update method; no other value can be passed through
     * this constructor.
     */
    constructor() : this(
        SERVICE,
        METHOD,
        Parameter(data = Temperature(0))
    )

    companion object {
        private const val SERVICE = "Screen"
        private const val METHOD = "update"
    }

    /**
     * Internal data structure.
     *
     * @property data Values to set.
     */
    data class Parameter(
        val data: Temperature
    )

    /**
     * Internal data structure.
     *
     * @property temperature Parameter temperature.
     */
    data class Temperature(
        val temperature: Int
    )
}
