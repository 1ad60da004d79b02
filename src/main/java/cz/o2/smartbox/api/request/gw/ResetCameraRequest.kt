/*
 * Builds a gateway request that makes one device, addressed by ID, run a camera REST call: a GET
 * to magicBox.cgi with action resetSystemEx.
 */
package cz.o2.smartbox.api.request.gw

class ResetCameraRequest(
    override val service: String,
    override val method: String,
    override val parameters: Parameter
) : BaseGatewayRequestEntity<ResetCameraRequest.Parameter> {

    constructor(deviceId: String) : this(
        SERVICE.format(deviceId),
        METHOD,
        Parameter()
    )

    companion object {
        // The %s takes the device ID, so "cam1" gives "Devices.Device.cam1".
        private const val SERVICE = "Devices.Device.%s"
        private const val METHOD = "callREST"
    }

    class Parameter {
        var request = CameraDetailRequestEntity()

        class CameraDetailRequestEntity {
            var querystring = "action=resetSystemEx"
            var path = "magicBox.cgi"
            var method = "get"
        }
    }
}
