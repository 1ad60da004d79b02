package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Sends the camera request through callREST on the account's device service.
 */
public class GetCameraConfigRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    public GetCameraConfigRequestEntity(String accountName, String config) {
        super(String.format(SERVICE, accountName),
                METHOD,
                GsonProvider.getSerializer().a(GetCameraConfigParameterEntity.class).c(new GetCameraConfigParameterEntity(config)));
    }


}
