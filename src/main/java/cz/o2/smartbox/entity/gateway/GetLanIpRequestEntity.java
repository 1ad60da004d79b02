/*
 * Builds the getLANIP request on the NMC service with a new empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetLanIpRequestEntity extends BaseGatewayRequestEntity {

    public GetLanIpRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }

    private static final String SERVICE = "NMC";

    private static final String METHOD = "getLANIP";
}
