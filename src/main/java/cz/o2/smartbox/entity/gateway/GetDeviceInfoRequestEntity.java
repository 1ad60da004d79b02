/*
 * Builds the DeviceInfo get request, passing a new empty Object as its parameters argument.
 */
package cz.o2.smartbox.entity.gateway;

public class GetDeviceInfoRequestEntity extends BaseGatewayRequestEntity {

    public GetDeviceInfoRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }

    private static final String SERVICE = "DeviceInfo";

    private static final String METHOD = "get";
}
