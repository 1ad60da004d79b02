package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetDeviceNameRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.";
    private static final String METHOD = "setName";

    public SetDeviceNameRequestEntity(String deviceId, String name) {
        // Here the id is appended with concatenation instead of format, which gives the same path
        // as the %s form.
        super(SERVICE + deviceId, METHOD, GsonProvider.get().a(SetDeviceNameParameterEntity.class).c(new SetDeviceNameParameterEntity(name)));
    }
}
