/*
 * Stores the on/off flag as an int under the JSON key "Enable": true becomes 1 and false becomes
 * 0.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetSmartWifiParameterEntity {

    @Json(name = "Enable")
    private int enable;

    public SetSmartWifiParameterEntity(boolean enabled) {
        setEnable(enabled);
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        if (enable) {
            this.enable = 1;
        } else {
            this.enable = 0;
        }
    }

    /**
     * Takes the raw int without a check, so values other than 0 and 1 can be set.
     */
    public void setEnable(int enable) {
        this.enable = enable;
    }
}
