/*
 * Parameter body with a default device filter and flags "links". Both can be replaced through
 * setters before serialization.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetDevicesParameterEntity {

    public String getExpression() {
        return expression;
    }

    public String getFlags() {
        return flags;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    /**
     * Sent verbatim. It names usb, voice, ieee1905, zwave, and logical upnp or volume entries to
     * leave out.
     */
    @Json(name = "expression")
    private String expression = "(not usb) and (not (logical and upnp)) and (not (logical and volume)) and (not voice) and (not ieee1905) and (not zwave)";

    @Json(name = "flags")
    private String flags = "links";
}
