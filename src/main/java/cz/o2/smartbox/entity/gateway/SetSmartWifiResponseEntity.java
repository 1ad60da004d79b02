/*
 * Models a reply whose "status" object holds three booleans, read from the keys "Enable",
 * "GlobalEnable" and "Status".
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetSmartWifiResponseEntity {

    @Json(name = "status")
    private GetSmartWifiEntity status;

    public GetSmartWifiEntity getStatus() {
        return status;
    }

    public void setStatus(GetSmartWifiEntity status) {
        this.status = status;
    }

    /**
     * There is no constructor setting the fields, so each boolean stays false, Java's default,
     * unless the parsed JSON supplies it or a setter is called.
     */
    public static class GetSmartWifiEntity {

        @Json(name = "Enable")
        private boolean enable;
        @Json(name = "GlobalEnable")
        private boolean globalEnable;
        /**
         * This boolean is separate from the outer status field, which holds this whole object.
         */
        @Json(name = "Status")
        private boolean status;

        public boolean isEnable() {
            return enable;
        }

        public boolean isGlobalEnable() {
            return globalEnable;
        }

        public boolean isStatus() {
            return status;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGlobalEnable(boolean globalEnable) {
            this.globalEnable = globalEnable;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
