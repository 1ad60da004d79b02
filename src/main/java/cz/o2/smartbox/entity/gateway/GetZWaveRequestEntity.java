package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Sends the default GetZWaveRequestParameterEntity, serialised to JSON text, as the Devices.get
 * parameters.
 */
public class GetZWaveRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices";
    private static final String METHOD = "get";

    public GetZWaveRequestEntity() {
        super(SERVICE,
                METHOD,
                GsonProvider.getInstance().forClass(GetZWaveRequestParameterEntity.class).toJson(new GetZWaveRequestParameterEntity()));
    }
}
