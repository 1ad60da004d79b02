/*
 * Parameters for ForceRemoveRequestEntity; action defaults to remove, and that request serializes
 * a fresh instance without changing it.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class ForceRemoveParameterEntity {

    @Json(name = "action")
    private String action = "remove";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
