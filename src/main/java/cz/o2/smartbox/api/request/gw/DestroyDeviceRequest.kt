/*
 * Builds a request that calls destroyDevice on the fixed Devices service rather than on a
 * per-device path. The device id is sent as the key.
 */
package cz.o2.smartbox.api.request.gw

class DestroyDeviceRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter,
) : BaseGatewayRequestEntity<DestroyDeviceRequest.Parameter> {

    constructor(deviceId: String) : this(
        service = SERVICE,
        method = METHOD,
        parameters = Parameter(deviceId)
    )

    companion object {
        private const val SERVICE = "Devices"
        private const val METHOD = "destroyDevice"
    }

    /**
     * The device id travels here as the single key field.
     */
    class Parameter(
        val key: String
    )
}
