package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Requests the LAN interface MIBs, answered by AccessPointResponseEntity.
 */
public class AccessPointRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.lan";
    private static final String METHOD = "getMIBs";

    public AccessPointRequestEntity() {
        // Parameters are pre-serialized to a JSON string before being stored.
        super(SERVICE, METHOD, GsonProvider.getSerializer().a(AccessPointParameterEntity.class).c(new AccessPointParameterEntity()));
    }
}
