/*
 * Describes a "delSensor" call on the "Screen" service that names the sensor to remove.
 */
package cz.o2.smartbox.api.request.gw

/**
 * Request for RemoveDisplayTempSensor action
 */
class RemoveDisplayTempSensorRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<RemoveDisplayTempSensorRequest.Parameter> {
    companion object {
        private const val SERVICE = "Screen"
        private const val METHOD = "delSensor"
    }

    /**
     * The deviceId becomes the parameter's key field; for example, deviceId "abc" yields
     * Parameter(key = "abc").
     */
    constructor(deviceId: String) : this(SERVICE, METHOD, Parameter(deviceId))
    data class Parameter(val key: String)
}
