/*
 * Request for service "NeMo.Intf.guest" with method "getMIBs"; its parameters are a default
 * AccessPointParameterEntity serialised to a JSON string by the Moshi instance obtained from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GuestAccessPointRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.guest";
    private static final String METHOD = "getMIBs";

    public GuestAccessPointRequestEntity() {
        super(SERVICE,
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(AccessPointParameterEntity.class).toJson(new AccessPointParameterEntity()));
    }
}
