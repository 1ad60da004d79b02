package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Looks up a device by IP address through the "Devices" service, using the quoted-IP filter.
 */
public class GetDeviceMACRequestEntity extends BaseGatewayRequestEntity {

    public GetDeviceMACRequestEntity(String ipAddress) {

        super(SERVICE, METHOD,
                GsonProvider.get().a(GetDeviceMACParameterEntity.class).c(new GetDeviceMACParameterEntity(ipAddress)));
    }

    private static final String SERVICE = "Devices";

    private static final String METHOD = "get";

}
