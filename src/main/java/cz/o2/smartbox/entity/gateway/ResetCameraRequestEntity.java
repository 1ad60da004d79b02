/*
 * Request that targets one device by filling externId into "Devices.Device.%s", e.g. "cam1" gives
 * "Devices.Device.cam1", and calls "callREST" with a default ResetCameraParameterEntity serialised
 * by Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class ResetCameraRequestEntity extends BaseGatewayRequestEntity {

    // Devices.Device.{externID}

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    public ResetCameraRequestEntity(String externId) {
        super(String.format(SERVICE, externId),
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(ResetCameraParameterEntity.class).toJson(new ResetCameraParameterEntity()));
    }

}
