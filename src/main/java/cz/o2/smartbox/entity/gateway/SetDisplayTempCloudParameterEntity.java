/*
 * Holds one string, stored as mTransducer but sent under the JSON key "key". The Screen delSensor
 * request serializes it.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetDisplayTempCloudParameterEntity {

    @Json(name = "key")
    private String mTransducer;

    public SetDisplayTempCloudParameterEntity(String mTransducer) {
        this.mTransducer = mTransducer;
    }

    public String getTransducer() {
        return mTransducer;
    }

    public void setTransducer(String mTransducer) {
        this.mTransducer = mTransducer;
    }
}
