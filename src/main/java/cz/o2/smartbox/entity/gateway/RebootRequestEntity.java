/*
 * Request for service "NMC" with method "reboot", sending an empty Object as its parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class RebootRequestEntity extends BaseGatewayRequestEntity {

    // NMC.reboot

    private static final String SERVICE = "NMC";
    private static final String METHOD = "reboot";

    public RebootRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
