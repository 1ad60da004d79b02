package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Force-removes a failed Z-Wave node named in the service path.
 */
public class ForceRemoveRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "ZWave.Node.%s";
    private static final String METHOD = "failed_node_action";

    public ForceRemoveRequestEntity(String deviceName) {
        super(String.format(SERVICE, deviceName), METHOD, GsonProvider.getSerializer().a(ForceRemoveParameterEntity.class).c(new ForceRemoveParameterEntity()));
    }
}
