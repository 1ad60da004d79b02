/*
 * Builds the service path per port, e.g. portName "p1" gives "TrustedPorts.Ports.p1", and sends
 * method "get" with an empty Object.
 */
package cz.o2.smartbox.entity.gateway;

public class GetTrustedPortModeRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "TrustedPorts.Ports.%s";
    private static final String METHOD = "get";

    public GetTrustedPortModeRequestEntity(String portName) {
        super(String.format(SERVICE, portName), METHOD, new Object());
    }
}
