/*
 * Reads the "status" object as a map from string keys to DisplayTempEntity values. getTemps()
 * returns null when the key is absent.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.Map;

public class GetDisplayTempResponseEntity extends BaseGatewayResponseEntity {

    public Map<String,DisplayTempEntity> getTemps() {
        return mTemps;
    }

    public void setTemps(Map<String,DisplayTempEntity> temps) {
        this.mTemps = temps;
    }

    @Json(name = "status")
    private Map<String,DisplayTempEntity> mTemps;
}
