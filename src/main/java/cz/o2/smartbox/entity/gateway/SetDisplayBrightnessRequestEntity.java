/*
 * Builds a set request for the NMC.Led.LcdBackLight service. The brightness is sent as the Moshi
 * JSON string of a SetBrightnessParameterEntity, the same body shape as for the front button.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetDisplayBrightnessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.Led.LcdBackLight";
    private static final String METHOD = "set";

    public SetDisplayBrightnessRequestEntity(int brightness) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetBrightnessParameterEntity.class).toJson(new SetBrightnessParameterEntity(brightness)));
    }
}
