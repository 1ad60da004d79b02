/*
 * Builds a set request for the NMC.Led.FrontLedButton service. The brightness is not checked for
 * range and is sent as the Moshi JSON string {"Brightness":value}.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetButtonBrightnessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.Led.FrontLedButton";
    private static final String METHOD = "set";

    public SetButtonBrightnessRequestEntity(int brightness) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetBrightnessParameterEntity.class).toJson(new SetBrightnessParameterEntity(brightness)));
    }
}
