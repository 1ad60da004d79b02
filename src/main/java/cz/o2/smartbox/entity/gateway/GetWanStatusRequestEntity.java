/*
 * Request for service "NMC" with method "getWANStatus", sending an empty Object as its parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetWanStatusRequestEntity extends BaseGatewayRequestEntity {

    // NMC.getWANStatus

    private static final String SERVICE = "NMC";
    private static final String METHOD = "getWANStatus";

    public GetWanStatusRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
