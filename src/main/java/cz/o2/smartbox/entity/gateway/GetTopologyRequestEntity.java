package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * The parameter body is the JSON text of a default GetDevicesParameterEntity, built once per
 * request.
 */
public class GetTopologyRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.HGW";
    private static final String METHOD = "topology";

    public GetTopologyRequestEntity() {
        super(SERVICE, METHOD, GsonProvider.getInstance().forClass(GetDevicesParameterEntity.class).toJson(new GetDevicesParameterEntity()));
    }
}
