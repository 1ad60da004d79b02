/*
 * Builds a per-device on/off request. The ChangeOnOffState value supplies the method name, and the
 * parameters are a bare Any() with no fields.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.gateway.ChangeOnOffState

class DeviceOnOffRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any,
) : BaseGatewayRequestEntity<Any> {

    /**
     * For example, deviceId d7 gives the service Devices.Device.d7.
     */
    constructor(deviceId: String, method: ChangeOnOffState) : this(
        service = SERVICE.format(deviceId),
        method = method.value,
        parameters = Any()
    )

    companion object {
        private const val SERVICE = "Devices.Device.%s"
    }
}
