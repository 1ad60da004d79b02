package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Lists devices under the "Devices" service, using the fixed exclusion filter of
 * GetDevicesParameterEntity.
 */
public class GetConnectedDevicesRequestEntity extends BaseGatewayRequestEntity {

    public GetConnectedDevicesRequestEntity() {
        super(SERVICE, METHOD,
                GsonProvider.get().a(GetDevicesParameterEntity.class).c(new GetDevicesParameterEntity()));
    }

    private static final String SERVICE = "Devices";

    private static final String METHOD = "get";
}
