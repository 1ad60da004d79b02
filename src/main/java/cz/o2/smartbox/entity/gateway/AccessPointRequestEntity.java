/*
 * Builds a getMIBs call on NeMo.Intf.lan whose parameters are the default
 * AccessPointParameterEntity, turned into a JSON string by the Moshi instance fetched from Koin,
 * so Koin must be started before construction.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class AccessPointRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.lan";
    private static final String METHOD = "getMIBs";

    public AccessPointRequestEntity() {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(AccessPointParameterEntity.class).toJson(new AccessPointParameterEntity()));
    }
}
