/*
 * Builds a callREST call on Devices.Device.%s filled with accountName; the parameters are a
 * GetCameraConfigParameterEntity for the given config, serialized to a JSON string by the
 * Koin-provided Moshi.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetCameraConfigRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    public GetCameraConfigRequestEntity(String accountName, String config) {
        super(String.format(SERVICE, accountName),
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetCameraConfigParameterEntity.class).toJson(new GetCameraConfigParameterEntity(config)));
    }


}
