/*
 * Builds an addSensor request on the Screen service. Its SetDisplayTempSensorParameterEntity goes
 * through calls on GsonProvider.get() instead of a Moshi adapter, and their result becomes the
 * parameter.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.enums.TempSensorUse;

public class SetDisplayTempSensorRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Screen";
    private static final String METHOD = "addSensor";

    public SetDisplayTempSensorRequestEntity(String transducer, TempSensorUse tempEnum) {
        super(SERVICE, METHOD, GsonProvider.get().a(SetDisplayTempSensorParameterEntity.class).c(new SetDisplayTempSensorParameterEntity(transducer, tempEnum)));
    }
}
