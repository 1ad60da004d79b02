/*
 * Builds the get request on the Devices service. Its parameters are a GetDevicesParameterEntity
 * with its default filter and flags, serialized by the Moshi instance looked up in Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetConnectedDevicesRequestEntity extends BaseGatewayRequestEntity {

    public GetConnectedDevicesRequestEntity() {
        super(SERVICE, METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetDevicesParameterEntity.class).toJson(new GetDevicesParameterEntity()));
    }

    private static final String SERVICE = "Devices";

    private static final String METHOD = "get";
}
