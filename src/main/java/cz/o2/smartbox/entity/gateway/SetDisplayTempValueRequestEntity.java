/*
 * Builds an update request on the Screen service. It turns the integer temperature into the JSON
 * string of a SetDisplayTempValueParameterEntity, using the Moshi instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetDisplayTempValueRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Screen";
    private static final String METHOD = "update";

    public SetDisplayTempValueRequestEntity(int temperature) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetDisplayTempValueParameterEntity.class).toJson(new SetDisplayTempValueParameterEntity(temperature)));
    }
}
