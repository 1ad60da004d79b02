/*
 * Maps the getMIBs reply: beside the inherited error, errors and result fields it adds a status
 * object holding three maps, one for each group named in AccessPointParameterEntity's default mibs
 * value.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.Map;

public class AccessPointResponseEntity extends BaseGatewayResponseEntity {

    @Json(name = "status")
    private StatusEntity status;

    public StatusEntity getStatus() {
        return status;
    }

    public void setStatus(StatusEntity status) {
        this.status = status;
    }

    /**
     * Each map is keyed by whatever names the reply's JSON object uses; a group missing from the
     * reply leaves its map null, so callers must check before iterating.
     */
    public static class StatusEntity {
        @Json(name = "base")
        private Map<String, WifiBaseEntity> base;

        @Json(name = "wlanradio")
        private Map<String, WlanRadioEntity> wlanradio;

        @Json(name = "wlanvap")
        private Map<String, WlanvapEntity> wlanvap;

        public Map<String, WifiBaseEntity> getBase() {
            return base;
        }

        public Map<String, WlanRadioEntity> getWlanradio() {
            return wlanradio;
        }

        public Map<String, WlanvapEntity> getWlanvap() {
            return wlanvap;
        }

        public void setBase(Map<String, WifiBaseEntity> base) {
            this.base = base;
        }

        public void setWlanradio(Map<String, WlanRadioEntity> wlanradio) {
            this.wlanradio = wlanradio;
        }

        public void setWlanvap(Map<String, WlanvapEntity> wlanvap) {
            this.wlanvap = wlanvap;
        }
    }
}
