/*
 * Request for service "NetMaster" with method "getWANMode", sending an empty Object as its
 * parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetWanModeRequestEntity extends BaseGatewayRequestEntity {

    // NetMaster.getWANMode

    private static final String SERVICE = "NetMaster";
    private static final String METHOD = "getWANMode";

    public GetWanModeRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
