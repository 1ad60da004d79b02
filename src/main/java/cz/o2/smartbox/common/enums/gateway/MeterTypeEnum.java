/*
 * Maps meter kind codes 0–3 to the generic, electric, gas and water constants, keeping each @Json
 * name equal to its id.
 */
package cz.o2.smartbox.common.enums.gateway;

import com.squareup.moshi.Json;

public enum MeterTypeEnum {
    @Json(name = "0") GENERIC(0),
    @Json(name = "1") ELECTRIC(1),
    @Json(name = "2") GAS(2),
    @Json(name = "3") WATER(3);

    private final int id;
    MeterTypeEnum(int id) { this.id = id; }

    /**
     * Returns the constant with the given id by a linear scan, or null for any id outside 0–3.
     */
    public static MeterTypeEnum fromInt (int id) {
        for(MeterTypeEnum type : values()) {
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
