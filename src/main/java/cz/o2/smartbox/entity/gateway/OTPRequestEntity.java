/*
 * Request for service "OTP" with method "generateOneTimePassword"; its parameters are a default
 * OTPParameterEntity serialised to JSON by the Koin-supplied Moshi adapter.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class OTPRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "OTP";
    private static final String METHOD = "generateOneTimePassword";

    public OTPRequestEntity() {
        super(SERVICE,
                METHOD,
                KoinJavaComponent.<Moshi>get(Moshi.class).adapter(OTPParameterEntity.class).toJson(new OTPParameterEntity()));
    }
}
