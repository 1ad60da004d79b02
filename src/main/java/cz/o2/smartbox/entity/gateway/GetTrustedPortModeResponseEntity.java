/*
 * Moshi model for a port's trust reply: the "status" object decodes into PortMode, which holds the
 * port "Name" and its "Trusted" flag.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetTrustedPortModeResponseEntity extends BaseGatewayResponseEntity {

    public static class PortMode {

        @Json(name = "Name")
        private String name;
        /**
         * This is a primitive boolean, so a missing "Trusted" key reads as false.
         */
        @Json(name = "Trusted")
        private boolean trusted;

        public String getName() {
            return name;
        }

        public boolean isTrusted() {
            return trusted;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTrusted(boolean trusted) {
            this.trusted = trusted;
        }
    }

    @Json(name = "status")
    private PortMode status;

    public PortMode getStatus() {
        return status;
    }

    public void setStatus(PortMode status) {
        this.status = status;
    }
}
