package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetCameraDetailRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    public SetCameraDetailRequestEntity(String deviceId, String querystring) {
        // The device id fills the %s in "Devices.Device.%s"; the query goes to configManager.cgi.
        super(String.format(SERVICE, deviceId), METHOD, GsonProvider.get().a(SetCameraDetailParameterEntity.class).c(new SetCameraDetailParameterEntity(querystring)));
    }
}
