/*
 * Builds a configureConnection request on the NeMo.Intf.wwan service. Only the APN read from the
 * given LteBackupConfig is sent, as the JSON string {"apn":...} made by the Moshi instance from
 * Koin.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import com.squareup.moshi.Moshi;
import org.koin.java.KoinJavaComponent;

public class SetLteBackupApnRequestEntity extends BaseGatewayRequestEntity {

    private static final String SERVICE = "NeMo.Intf.wwan";
    private static final String METHOD = "configureConnection";

    public SetLteBackupApnRequestEntity(LteBackupConfig config) {
        super(SERVICE, METHOD, KoinJavaComponent.<Moshi>get(Moshi.class).adapter(Param.class).toJson(new Param(config.getApn())));
    }

    public static class Param {

        @Json(name = "apn")
        private String apn;

        /**
         * Package-private, so only code in this package can create a Param.
         */
        Param(final String apn) {
            this.apn = apn;
        }

        public String getApn() {
            return apn;
        }

        public void setApn(final String apn) {
            this.apn = apn;
        }
    }
}
