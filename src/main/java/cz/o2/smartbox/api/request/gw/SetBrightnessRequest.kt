package cz.o2.smartbox.api.request.gw

import com.squareup.moshi.Json

class SetBrightnessRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetBrightnessRequest.Parameter> {

    /**
     * Constructor.
     *
     * @param brightnessType Type of brightness.
     * @param brightness Device brightness.
     */
    constructor(brightnessType: BrightnessType, brightness: Int) : this(
        SERVICE.format(brightnessType.typeName),
        METHOD,
        Parameter(brightness)
    )

    companion object {
        private const val SERVICE = "NMC.Led.%s"
        private const val METHOD = "set"
    }

    /**
     * Internal data structure.
     *
     * @property brightness Parameter brightness.
     */
    data class Parameter(
        @Json(name = "Brightness") val brightness: Int
    )
}
