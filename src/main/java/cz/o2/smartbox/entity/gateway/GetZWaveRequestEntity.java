/*
 * Request for service "Devices" with method "get"; its parameters are a default
 * GetZWaveRequestParameterEntity turned into a JSON string by the Koin-provided Moshi adapter.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetZWaveRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices";
    private static final String METHOD = "get";

    public GetZWaveRequestEntity() {
        super(SERVICE,
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(GetZWaveRequestParameterEntity.class).toJson(new GetZWaveRequestParameterEntity()));
    }
}
