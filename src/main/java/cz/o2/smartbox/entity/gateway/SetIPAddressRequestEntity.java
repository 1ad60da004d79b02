/*
 * Builds an addStaticLease request on the DHCPv4.Server.Pool.default service. It passes a
 * StaticIPAddressParameter built from the MAC address and hostname as an object, not a JSON
 * string.
 */
package cz.o2.smartbox.entity.gateway;

import cz.o2.smartbox.api.response.gw.GetStaticIPResponse.StaticIPAddressParameter;

public class SetIPAddressRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "DHCPv4.Server.Pool.default";
    private static final String METHOD = "addStaticLease";

    public SetIPAddressRequestEntity(String macAddress, String hostname) {
        super(SERVICE, METHOD, new StaticIPAddressParameter(macAddress, hostname));
    }
}
