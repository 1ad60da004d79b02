/*
 * Serializable parameters for the getMIBs query; mibs defaults to a space-separated list naming
 * the base, wlanvap and wlanradio groups.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class AccessPointParameterEntity {

    @Json(name = "mibs")
    private String mibs = "base wlanvap wlanradio";

    public String getMibs() {
        return mibs;
    }

    public void setMibs(String mibs) {
        this.mibs = mibs;
    }
}
