/*
 * Parameter body holding only flags, which serializes to {"flags":"links"} unless changed.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetDeviceParameterEntity  {

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    @Json(name = "flags")
    private String flags = "links";
}
