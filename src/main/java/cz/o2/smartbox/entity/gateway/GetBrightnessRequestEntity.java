/*
 * Builds a get call on the NMC.Led service with an empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetBrightnessRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.Led";
    private static final String METHOD = "get";

    public GetBrightnessRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
