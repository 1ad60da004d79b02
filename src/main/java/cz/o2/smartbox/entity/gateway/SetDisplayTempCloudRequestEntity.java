package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetDisplayTempCloudRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Screen";
    private static final String METHOD = "delSensor";

    public SetDisplayTempCloudRequestEntity(String transducer) {
        // This sends Screen.delSensor even though the class name says cloud; the body holds only
        // the sensor key.
        super(SERVICE, METHOD, GsonProvider.get().a(SetDisplayTempCloudParameterEntity.class).c(new SetDisplayTempCloudParameterEntity(transducer)));
    }
}
