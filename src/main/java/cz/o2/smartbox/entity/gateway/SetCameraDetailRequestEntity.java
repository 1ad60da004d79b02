/*
 * Builds a callREST request on Devices.Device.<deviceId>, so id "7" targets "Devices.Device.7".
 * Its parameter is the Moshi JSON string of a SetCameraDetailParameterEntity built from the query
 * string.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetCameraDetailRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    public SetCameraDetailRequestEntity(String deviceId, String querystring) {
        super(String.format(SERVICE, deviceId), METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetCameraDetailParameterEntity.class).toJson(new SetCameraDetailParameterEntity(querystring)));
    }
}
