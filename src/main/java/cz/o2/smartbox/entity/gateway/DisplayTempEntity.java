/*
 * Maps a temperature display entry from the capitalized JSON keys Key and Use, the latter read
 * into the TempSensorUse enum; each field stays null when its key is absent.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.enums.TempSensorUse;

public class DisplayTempEntity {

    @Json(name = "Key")
    private String mKey;

    @Json(name = "Use")
    private TempSensorUse mUse;

    public String getKey() {
        return mKey;
    }

    public TempSensorUse getUse() {
        return mUse;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setUse(TempSensorUse use) {
        mUse = use;
    }
}
