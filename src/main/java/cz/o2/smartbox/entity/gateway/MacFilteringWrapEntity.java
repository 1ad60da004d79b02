/*
 * Moshi model of a MAC filter body: the outer "MACFiltering" object holds a mode string and an
 * "Entry" map, and each map value wraps one address under "MACAddress".
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.HashMap;
import java.util.Map;

public class MacFilteringWrapEntity {

    public static class MACFiltering {
        public static class MACAddress {
            @Json(name = "MACAddress")
            private String MACAddress;

            public MACAddress(String macAddress) {
                MACAddress = macAddress;
            }

            public String getMACAddress() {
                return MACAddress;
            }

            public void setMACAddress(String macAddress) {
                MACAddress = macAddress;
            }
        }

        /**
         * This starts as "BlackList", so a filter built without setMode uses that mode.
         */
        @Json(name = "Mode")
        private String mode = "BlackList";

        /**
         * This starts as an empty HashMap so callers can put entries straight away. getEntry
         * returns this same map, and setEntry replaces it, possibly with null.
         */
        @Json(name = "Entry")
        private Map<String, MACAddress> entry = new HashMap<>();

        public Map<String, MACAddress> getEntry() {
            return entry;
        }

        public String getMode() {
            return mode;
        }

        public void setEntry(Map<String, MACAddress> entry) {
            this.entry = entry;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    @Json(name = "MACFiltering")
    private MACFiltering mMACFiltering;

    public MACFiltering getMACFiltering() {
        return mMACFiltering;
    }

    public void setMACFiltering(MACFiltering MACFiltering) {
        mMACFiltering = MACFiltering;
    }
}
