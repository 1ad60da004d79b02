/*
 * Builds a resetAlarm request on one device's service path. The alarm to reset is named through
 * instanceId.
 */
package cz.o2.smartbox.api.request.gw

class DeviceResetAlarmRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter,
) : BaseGatewayRequestEntity<DeviceResetAlarmRequest.Parameter> {

    /**
     * For device d1 and alarm a2, the service becomes Devices.Device.d1 and instanceId becomes a2.
     */
    constructor(deviceId: String, alarmId: String) : this(
        service = SERVICE.format(deviceId),
        method = METHOD,
        parameters = Parameter(alarmId)
    )

    companion object {
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "resetAlarm"
    }

    data class Parameter(
        val instanceId: String
    )
}
