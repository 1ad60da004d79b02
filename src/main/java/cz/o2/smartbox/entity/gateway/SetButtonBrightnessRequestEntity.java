package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetButtonBrightnessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.Led.FrontLedButton";
    private static final String METHOD = "set";

    public SetButtonBrightnessRequestEntity(int brightness) {
        // Uses the same parameter entity as the display backlight request and differs from it only
        // in the service.
        super(SERVICE, METHOD, GsonProvider.get().a(SetBrightnessParameterEntity.class).c(new SetBrightnessParameterEntity(brightness)));
    }
}
