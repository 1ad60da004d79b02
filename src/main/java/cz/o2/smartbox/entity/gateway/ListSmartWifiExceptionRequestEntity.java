/*
 * Request for service "SSW.Steering.ExceptionList.Station" with method "get", sending an empty
 * Object as its parameters.
 */
package cz.o2.smartbox.entity.gateway;

public class ListSmartWifiExceptionRequestEntity extends BaseGatewayRequestEntity {
    private static final String SERVICE = "SSW.Steering.ExceptionList.Station";
    private static final String METHOD = "get";

    public ListSmartWifiExceptionRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }
}
