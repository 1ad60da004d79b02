/*
 * Request for "DHCPv4.Server.Pool.default" with method "deleteStaticLease", whose parameters
 * identify the lease by MAC address.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class RemoveIPAddressRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "DHCPv4.Server.Pool.default";
    private static final String METHOD = "deleteStaticLease";

    /**
     * Wraps the single "MACAddress" key that names the lease to delete.
     */
    public static class Parameter {
        @Json(name = "MACAddress")
        private String macAddress;

        public Parameter(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }
    }

    public RemoveIPAddressRequestEntity(String macAddress) {
        // Passes the Parameter object itself, not a pre-serialised JSON string as the Moshi-based
        // requests do.
        super(SERVICE, METHOD, new Parameter(macAddress));
    }
}
