package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.utility.GsonProvider;

/**
 * Reads the wwan interface MIBs, used here as the LTE backup configuration.
 */
public class GetLteBackupConfigRequestEntity extends BaseGatewayRequestEntity {

    public GetLteBackupConfigRequestEntity() {
        super(SERVICE, METHOD, GsonProvider.get().a(Param.class).c(new Param()));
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
