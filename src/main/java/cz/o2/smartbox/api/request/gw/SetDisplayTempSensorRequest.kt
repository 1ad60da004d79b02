/*
 * Builds a request to the Screen service's addSensor method, naming a device and the way the
 * display should use its temperature.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.DisplayTempUsage

class SetDisplayTempSensorRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<SetDisplayTempSensorRequest.Parameter> {

    companion object {
        private const val SERVICE = "Screen"
        private const val METHOD = "addSensor"
    }

    /**
     * Unlike the per-device requests, the device id is sent as the key parameter instead of being
     * formatted into the service name.
     */
    constructor(deviceId: String, use: DisplayTempUsage) : this(
        SERVICE, METHOD, Parameter(deviceId, use)
    )

    data class Parameter(
        val key: String,
        val use: DisplayTempUsage
    )

}
