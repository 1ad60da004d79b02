/*
 * Builds the getStaticLeases request on DHCPv4.Server.Pool.default, passing a new empty Object as
 * its parameters argument.
 */
package cz.o2.smartbox.entity.gateway;

public class GetIPAddressRequestEntity extends BaseGatewayRequestEntity {

    public GetIPAddressRequestEntity() {
        super(SERVICE, METHOD, new Object());
    }

    private static final String SERVICE = "DHCPv4.Server.Pool.default";

    private static final String METHOD = "getStaticLeases";
}
