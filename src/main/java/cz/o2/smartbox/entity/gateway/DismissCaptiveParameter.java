/*
 * Holds a parameters field that starts as an empty Object and is written by Moshi under the key
 * parameters.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class DismissCaptiveParameter {

    @Json(name = "parameters")
    private Object parameters = new Object();

    public Object getParameters() {
        return parameters;
    }

    public void setParameters(Object parameters) {
        this.parameters = parameters;
    }
}
