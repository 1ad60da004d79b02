/*
 * Builds a get call on the NeMo.Intf.wl0 service with an empty Object as parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class CheckAccessPointRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.wl0";
    private static final String METHOD = "get";

    public CheckAccessPointRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
