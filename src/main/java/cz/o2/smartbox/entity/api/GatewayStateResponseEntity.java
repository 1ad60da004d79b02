/*
 * Response envelope whose state key holds a GatewayStateEntity.
 */
package cz.o2.smartbox.entity.api;

import com.squareup.moshi.Json;

public class GatewayStateResponseEntity {
    @Json(name = "state")
    private GatewayStateEntity state;

    public GatewayStateEntity getState() {
        return state;
    }

    public void setState(GatewayStateEntity state) {
        this.state = state;
    }
}
