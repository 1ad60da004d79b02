/*
 * Moshi model for the steering reply: the top-level "status" object decodes into
 * GetSmartWifiEntity, which holds a SmartWifiStatus value plus the "Enable" and "GlobalEnable"
 * flags.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.enums.SmartWifiStatus;

public class GetSmartWifiResponseEntity {

    public static class GetSmartWifiEntity {

        /**
         * The capitalised "Status" is the inner key, distinct from the lowercase outer "status"
         * that wraps this whole object.
         */
        @Json(name = "Status")
        private SmartWifiStatus status;
        /**
         * Both flags are primitives, so absent keys decode as false.
         */
        @Json(name = "Enable")
        private boolean enable;
        @Json(name = "GlobalEnable")
        private boolean globalEnable;

        public SmartWifiStatus getStatus() {
            return status;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isGlobalEnable() {
            return globalEnable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGlobalEnable(boolean globalEnable) {
            this.globalEnable = globalEnable;
        }

        public void setStatus(SmartWifiStatus status) {
            this.status = status;
        }
    }

    @Json(name = "status")
    private GetSmartWifiEntity status;

    public GetSmartWifiEntity getStatus() {
        return status;
    }

    public void setStatus(GetSmartWifiEntity status) {
        this.status = status;
    }
}
