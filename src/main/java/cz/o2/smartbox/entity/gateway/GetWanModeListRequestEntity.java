/*
 * Request for service "NetMaster" with method "getWANModeList", sending an empty Object as its
 * parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetWanModeListRequestEntity extends BaseGatewayRequestEntity {

    // NetMaster.getWANModeList

    private static final String SERVICE = "NetMaster";
    private static final String METHOD = "getWANModeList";

    public GetWanModeListRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
