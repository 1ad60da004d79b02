/*
 * Moshi parameter object with preset "expression" and "flags" values, so a freshly constructed
 * instance serialises ready to send without calling any setter.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetZWaveRequestParameterEntity {

    @Json(name = "expression")
    private String expression = "ha";
    @Json(name = "flags")
    private String flags = "links";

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
}
