/*
 * Unwraps the LTE backup configuration from a reply shaped {"status":{"wwan":{"wwan":{...}}}}. The
 * outer "wwan" becomes WWAN and the inner one the LteBackupConfig.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetLteBackupConfigResponseEntity extends BaseGatewayResponseEntity {

    /**
     * Returns null rather than throwing when "status" or the outer "wwan" is missing, so callers
     * need only one null check.
     */
    public LteBackupConfig getConfig() {
        if(status != null) {
            if(status.getWwan() != null) {
                return status.getWwan().getConfig();
            }
        }
        return null;

    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Json(name = "status")
    private Status status;
    public static class Status {

        public WWAN getWwan() {
            return wwan;
        }

        public void setWwan(WWAN wwan) {
            this.wwan = wwan;
        }

        @Json(name = "wwan")
        private WWAN wwan;
    }

    public static class WWAN {

        public LteBackupConfig getConfig() {
            return config;
        }

        public void setConfig(LteBackupConfig config) {
            this.config = config;
        }

        /**
         * Same key as the enclosing field, one level deeper.
         */
        @Json(name = "wwan")
        private LteBackupConfig config;
    }
}
