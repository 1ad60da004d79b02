package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

public class SetSmartWifiRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "SSW.Steering";
    private static final String METHOD = "set";

    public SetSmartWifiRequestEntity(boolean enable) {
        // The boolean becomes 1 or 0 before serialization.
        super(SERVICE, METHOD, GsonProvider.get().a(SetSmartWifiParameterEntity.class).c(new SetSmartWifiParameterEntity(enable)));
    }
}
