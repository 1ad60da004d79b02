/*
 * Builds a get request addressed to one device. The tag is formatted into the service, so tag
 * "abc" gives "Devices.Device.abc", and the parameters are {"flags":"links"}.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetDeviceDetailRequestEntity extends BaseGatewayRequestEntity {

    public GetDeviceDetailRequestEntity(String deviceTag) {

        super(String.format(SERVICE, deviceTag), METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetDeviceParameterEntity.class).toJson(new GetDeviceParameterEntity()));
    }

    private static final String SERVICE = "Devices.Device.%s";

    private static final String METHOD = "get";
}
