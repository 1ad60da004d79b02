package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class ResetCameraRequestEntity extends BaseGatewayRequestEntity {

    // Devices.Device.{externID}

    private static final String SERVICE = "Devices.Device.%s";
    private static final String METHOD = "callREST";

    /**
     * externId fills "Devices.Device.%s" to address the target device.
     */
    public ResetCameraRequestEntity(String externId) {
        super(String.format(SERVICE, externId),
                METHOD,
                GsonProvider.getInstance().forClass(ResetCameraParameterEntity.class).toJson(new ResetCameraParameterEntity()));
    }

}
