/*
 * Builds a device filter expression. The expression requires .Active == 1 and matches any of the
 * given interface names, joined with or. The flags value defaults to "links".
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.List;

public class GetConnectedDevicesParameterEntity {

    public GetConnectedDevicesParameterEntity(List<String> deviceIds) {
        StringBuilder sb = new StringBuilder();
        sb.append(".Active == 1 and (");

        // For ["eth0","wl0"] the result is .Active == 1 and (.InterfaceName==eth0 or
        // .InterfaceName==wl0). Names are inserted unquoted, an empty list leaves (), and a null
        // list throws NullPointerException.
        for (int i = 0; i < deviceIds.size(); i++) {
            if (i == 0) {
                sb.append(".InterfaceName==");
            } else {
                sb.append(" or .InterfaceName==");
            }
            sb.append(deviceIds.get(i));
        }
        sb.append(")");
        expression = sb.toString();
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

    @Json(name = "expression")
    private String expression;

    @Json(name = "flags")
    private String flags = "links";
}
