package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Queries the MIBs of the guest interface, using the default AccessPointParameterEntity as JSON
 * parameters.
 */
public class GuestAccessPointRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.guest";
    private static final String METHOD = "getMIBs";

    public GuestAccessPointRequestEntity() {
        super(SERVICE,
                METHOD,
                GsonProvider.getInstance().forClass(AccessPointParameterEntity.class).toJson(new AccessPointParameterEntity()));
    }
}
