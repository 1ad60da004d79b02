/*
 * Request for service "SSW.Steering" with method "get", sending an empty Object as its parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class GetSmartWifiRequestEntity extends BaseGatewayRequestEntity {
    private static final String SERVICE = "SSW.Steering";
    private static final String METHOD = "get";

    public GetSmartWifiRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
