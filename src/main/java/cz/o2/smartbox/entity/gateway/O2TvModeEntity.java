/*
 * Moshi model holding one mode enum under the "BridgeConfig" key; the no-argument constructor lets
 * Moshi instantiate it, and the one-argument constructor presets the mode.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.core.enums.gateway.O2TvMode;

public class O2TvModeEntity {

    public O2TvModeEntity () {
    }

    public O2TvModeEntity(O2TvMode enumValue) {
        mO2TvModeEnum = enumValue;
    }

    @Json(name = "BridgeConfig")
    private O2TvMode mO2TvModeEnum;

    public O2TvMode getO2TvModeEnum() {
        return mO2TvModeEnum;
    }

    public void setO2TvModeEnum(O2TvMode o2TvModeEnum) {
        mO2TvModeEnum = o2TvModeEnum;
    }

}
