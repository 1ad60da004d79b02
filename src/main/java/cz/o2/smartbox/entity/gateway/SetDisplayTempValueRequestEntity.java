package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetDisplayTempValueRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Screen";
    private static final String METHOD = "update";

    public SetDisplayTempValueRequestEntity(int temperature) {
        // The temperature is an int, so fractional readings cannot be sent.
        super(SERVICE, METHOD, GsonProvider.get().a(SetDisplayTempValueParameterEntity.class).c(new SetDisplayTempValueParameterEntity(temperature)));
    }
}
