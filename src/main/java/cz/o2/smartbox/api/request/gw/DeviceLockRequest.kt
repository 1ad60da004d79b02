/*
 * Builds a per-device lock request whose gateway method name is taken from the ChangeLockState
 * value, so the enum chooses which call is made.
 */
package cz.o2.smartbox.api.request.gw

import cz.o2.smartbox.core.enums.gateway.ChangeLockState

class DeviceLockRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter,
) : BaseGatewayRequestEntity<DeviceLockRequest.Parameter> {

    /**
     * deviceId fills the service path, so dev1 gives Devices.Device.dev1, while lockId goes into
     * the parameters.
     */
    constructor(deviceId: String, lockId: String, method: ChangeLockState) : this(
        service = SERVICE.format(deviceId),
        method = method.value,
        parameters = Parameter(lockId)
    )

    companion object {
        private const val SERVICE = "Devices.Device.%s"
    }

    data class Parameter(
        val id: String
    )
}
