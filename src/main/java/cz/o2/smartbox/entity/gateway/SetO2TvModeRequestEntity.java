package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;
import cz.o2.smartbox.enums.O2TvMode;

public class SetO2TvModeRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.IPTV";
    private static final String METHOD = "set";

    public SetO2TvModeRequestEntity(O2TvMode mode) {
        // The mode is sent to NMC.IPTV through the O2TvModeEntity serialization.
        super(SERVICE, METHOD, GsonProvider.get().a(O2TvModeEntity.class).c(new O2TvModeEntity(mode)));
    }
}
