/*
 * Builds the getMIBs request on NeMo.Intf.wwan. It serializes a Param with the default mibs value
 * "wwan" through the Moshi instance from Koin, giving {"mibs":"wwan"}.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class GetLteBackupConfigRequestEntity extends BaseGatewayRequestEntity {

    public GetLteBackupConfigRequestEntity() {
        // Koin must already be started with a Moshi definition, or this lookup throws.
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Param.class).toJson(new Param()));
    }

    private static final String SERVICE = "NeMo.Intf.wwan";

    private static final String METHOD = "getMIBs";

    public static class Param {

        public String getMibs() {
            return mibs;
        }

        public void setMibs(String mibs) {
            this.mibs = mibs;
        }

        @Json(name = "mibs")
        private String mibs = "wwan";
    }
}
