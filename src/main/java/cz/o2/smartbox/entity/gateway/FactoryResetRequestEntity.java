/*
 * Builds a reset call on the NMC service with an empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class FactoryResetRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NMC";
    private static final String METHOD = "reset";

    public FactoryResetRequestEntity(){
        super(SERVICE, METHOD, new Object());
    }
}
