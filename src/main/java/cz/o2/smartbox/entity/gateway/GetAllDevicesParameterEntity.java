/*
 * Holds the device query sent by GetAllDevicesRequestEntity: a filter expression built from
 * interface names, and flags defaulting to links.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.List;

public class GetAllDevicesParameterEntity {

    @Json(name = "expression")
    private String expression;

    @Json(name = "flags")
    private String flags = "links";

    /**
     * Joins one .InterfaceName== clause per name with or, without quoting; [eth0, wl0] gives
     * .InterfaceName==eth0 or .InterfaceName==wl0, and an empty list gives an empty expression.
     */
    public GetAllDevicesParameterEntity(List<String> interfaceNames) {
        StringBuilder expressionBuilder = new StringBuilder();
        for (int i = 0; i < interfaceNames.size(); i++) {
            if (i == 0) {
                expressionBuilder.append(".InterfaceName==");
            } else {
                expressionBuilder.append(" or .InterfaceName==");
            }
            expressionBuilder.append(interfaceNames.get(i));
        }
        expression = expressionBuilder.toString();
    }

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
