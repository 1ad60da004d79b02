/*
 * Request for "Devices.Device.HGW" with method "topology"; its parameters are a default
 * GetDevicesParameterEntity serialised to a JSON string with the Moshi instance fetched from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetTopologyRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.HGW";
    private static final String METHOD = "topology";

    public GetTopologyRequestEntity() {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetDevicesParameterEntity.class).toJson(new GetDevicesParameterEntity()));
    }
}
