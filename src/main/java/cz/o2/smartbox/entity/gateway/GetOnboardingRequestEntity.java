/*
 * Request for service "NMC.OnBoarding" with method "get", sending an empty Object as its
 * parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetOnboardingRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC.OnBoarding";
    private static final String METHOD = "get";

    public GetOnboardingRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
