/*
 * Carries one integer, sent under the JSON key "Brightness". The button and display brightness
 * requests both serialize it.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetBrightnessParameterEntity {

    @Json(name = "Brightness")
    private int mBrightness;

    public SetBrightnessParameterEntity(int mBrightness) {
        this.mBrightness = mBrightness;
    }

    public int getBrightness() {
        return mBrightness;
    }

    public void setBrightness(int mBrightness) {
        this.mBrightness = mBrightness;
    }
}
