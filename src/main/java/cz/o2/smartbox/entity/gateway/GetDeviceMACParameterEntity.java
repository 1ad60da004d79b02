package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

/**
 * Filter selecting devices whose IP address equals the given one.
 */
public class GetDeviceMACParameterEntity {

    public GetDeviceMACParameterEntity(String ipAddress) {
        expression = ".IPAddress==\"" + ipAddress + "\"";
    }

    public String getExpression() {
        return expression;
    }

    @Json(name = "expression")
    private String expression;
}
