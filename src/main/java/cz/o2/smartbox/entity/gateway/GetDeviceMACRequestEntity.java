/*
 * Builds a get request on Devices whose only parameter is the IP filter from
 * GetDeviceMACParameterEntity. That filter is serialized to JSON with the Moshi instance looked up
 * in Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetDeviceMACRequestEntity extends BaseGatewayRequestEntity {

    public GetDeviceMACRequestEntity(String ipAddress) {

        super(SERVICE, METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetDeviceMACParameterEntity.class).toJson(new GetDeviceMACParameterEntity(ipAddress)));
    }

    private static final String SERVICE = "Devices";

    private static final String METHOD = "get";

}
