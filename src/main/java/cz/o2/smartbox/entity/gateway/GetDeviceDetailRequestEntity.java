package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Fetches one device's details, with the device tag formatted into the service path.
 */
public class GetDeviceDetailRequestEntity extends BaseGatewayRequestEntity {

    public GetDeviceDetailRequestEntity(String deviceTag) {

        super(String.format(SERVICE, deviceTag), METHOD,
                GsonProvider.get().a(GetDeviceParameterEntity.class).c(new GetDeviceParameterEntity()));
    }

    private static final String SERVICE = "Devices.Device.%s";

    private static final String METHOD = "get";
}
