/*
 * Holds one error from a ZWave controller reply as parsed by Moshi: a numeric code plus
 * description and info text.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class ZwaveErrorEntity {

    /**
     * Code value to compare against getError(); no other codes are named here.
     */
    public static final int PERMISSION_DENIED = 13;

    @Json(name = "description")
    private String description;

    @Json(name = "error")
    private int error;

    @Json(name = "info")
    private String info;

    public String getDescription() {
        return description;
    }

    public int getError() {
        return error;
    }

    public String getInfo() {
        return info;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
