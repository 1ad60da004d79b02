/*
 * Moshi JSON model for a gateway reply; its "status" object is decoded into the "BridgeConfig"
 * wrapper entity.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetO2TvModeResponseEntity {

    @Json(name = "status")
    private O2TvModeEntity status;

    public O2TvModeEntity getStatus() {
        return status;
    }

    public void setStatus(O2TvModeEntity status) {
        this.status = status;
    }
}
