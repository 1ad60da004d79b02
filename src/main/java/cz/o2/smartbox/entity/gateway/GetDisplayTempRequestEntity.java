/*
 * Builds the get request on Screen.Sensor, passing a new empty Object as the parameters argument.
 */
package cz.o2.smartbox.entity.gateway;

public class GetDisplayTempRequestEntity extends BaseGatewayRequestEntity {

    public GetDisplayTempRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }

    private static final String SERVICE = "Screen.Sensor";

    private static final String METHOD = "get";
}
