/*
 * Single armed flag, nested under the armed key inside GatewayStateEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class ArmedEntity {
    @Json(name = "armed")
    private boolean armed;

    public boolean isArmed() {
        return armed;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }
}
