/*
 * Maps dimmer kind codes 0–2 to constants, with each @Json name equal to its id so Moshi and
 * fromInt agree.
 */
package cz.o2.smartbox.common.enums.gateway;

import com.squareup.moshi.Json;

public enum DimmerTypeEnum {
    @Json(name = "0") DIMMER(0),
    @Json(name = "1") DIMMER_WITH_MEMORY(1),
    @Json(name = "2") DANFOSS_THERMOSTAT(2);

    private final int id;

    DimmerTypeEnum(int id) {
        this.id = id;
    }

    /**
     * Scans the three constants in order; any id outside 0–2 returns null rather than throwing.
     */
    public static DimmerTypeEnum fromInt (int id) {
        for(DimmerTypeEnum type : values()) {
            if(type.getId() == id) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return this.id;
    }
}
