/*
 * Builds a get call on the Devices service, serializing the caller's GetAllDevicesParameterEntity,
 * with its expression and flags, into a JSON string using the Moshi instance fetched from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetAllDevicesRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices";
    private static final String METHOD = "get";

    public GetAllDevicesRequestEntity(GetAllDevicesParameterEntity parameterEntity) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetAllDevicesParameterEntity.class).toJson(parameterEntity));
    }
}
