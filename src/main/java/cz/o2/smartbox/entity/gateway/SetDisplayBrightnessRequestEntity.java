package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetDisplayBrightnessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.Led.LcdBackLight";
    private static final String METHOD = "set";

    public SetDisplayBrightnessRequestEntity(int brightness) {
        // Same body as the front button request, sent to LcdBackLight instead.
        super(SERVICE, METHOD, GsonProvider.get().a(SetBrightnessParameterEntity.class).c(new SetBrightnessParameterEntity(brightness)));
    }
}
