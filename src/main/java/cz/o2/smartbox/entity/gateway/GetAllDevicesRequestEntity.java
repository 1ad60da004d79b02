package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Fetches devices matching the expression, with flags defaulting to links.
 */
public class GetAllDevicesRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices";
    private static final String METHOD = "get";

    public GetAllDevicesRequestEntity(GetAllDevicesParameterEntity parameterEntity) {
        super(SERVICE, METHOD, GsonProvider.getSerializer().a(GetAllDevicesParameterEntity.class).c(parameterEntity));
    }
}
