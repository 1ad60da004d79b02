/*
 * Builds a delSensor request on the Screen service. It names the transducer in the JSON string
 * {"key":...}, produced by the Moshi instance from Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetDisplayTempCloudRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Screen";
    private static final String METHOD = "delSensor";

    public SetDisplayTempCloudRequestEntity(String transducer) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(SetDisplayTempCloudParameterEntity.class).toJson(new SetDisplayTempCloudParameterEntity(transducer)));
    }
}
