/*
 * Builds a gateway request whose service path joins the camera key and the stream id with an
 * underscore, with an empty Any as parameters.
 */
package cz.o2.smartbox.api.request.gw

class GetCameraDetailRequest(
    override val service: String,
    override val method: String,
    override val parameters: Any
) : BaseGatewayRequestEntity<Any> {

    constructor(cameraKey: String, streamId: String) : this(
        service = String.format(SERVICE, cameraKey, streamId),
        method = METHOD,
        parameters = Any()
    )

    companion object {
        // For example, cameraKey "a" and streamId "1" give "CameraManagement.Camera.a_1".
        private const val SERVICE: String = "CameraManagement.Camera.%s_%s"
        private const val METHOD: String = "get"
    }


}
