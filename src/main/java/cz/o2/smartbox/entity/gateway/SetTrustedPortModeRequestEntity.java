/*
 * Builds a set request on the TrustedPorts.Ports.<interfaceName> service. It sends whether that
 * port is trusted as {"Trusted":true} or {"Trusted":false}, serialized by the Moshi instance from
 * Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetTrustedPortModeRequestEntity extends BaseGatewayRequestEntity {

    /**
     * With interface "eth1", the format gives "TrustedPorts.Ports.eth1".
     */
    private static final String SERVICE = "TrustedPorts.Ports.%s";
    private static final String METHOD = "set";

    public SetTrustedPortModeRequestEntity(String interfaceName, boolean trustedPortEnabled) {
        super(String.format(SERVICE, interfaceName), METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Parameter.class).toJson(new Parameter(trustedPortEnabled)));
    }

    public static class Parameter {

        @Json(name = "Trusted")
        private boolean trusted;

        public Parameter(boolean trusted) {
            this.trusted = trusted;
        }

        public boolean isTrusted() {
            return trusted;
        }

        public void setTrusted(boolean trusted) {
            this.trusted = trusted;
        }
    }
}
