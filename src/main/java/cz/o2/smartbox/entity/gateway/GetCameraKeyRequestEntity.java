package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.api.request.gw.GetCameraKeyRequest;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

/**
 * Request for the camera master key on one device; the device tag is formatted into the service
 * path.
 */
public class GetCameraKeyRequestEntity extends BaseGatewayRequestEntity {

    public GetCameraKeyRequestEntity(String deviceTag, String cameraId) {

        // the parameter object goes through the JSON adapter before it is handed to the base request
        super(String.format(SERVICE, deviceTag), METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetCameraKeyRequest.Parameter.class).toJson(new GetCameraKeyRequest.Parameter(cameraId)));
    }

    /**
     * The "%s" is filled with the device tag, so a tag containing dots changes the path depth.
     */
    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "getMasterKey";
}
