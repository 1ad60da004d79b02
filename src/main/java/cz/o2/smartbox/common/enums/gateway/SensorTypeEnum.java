/*
 * Maps sensor kind codes 0–17 to measured quantities. Each constant's @Json name is its id as
 * text, so JSON and fromInt resolve the same code to the same constant.
 */
package cz.o2.smartbox.common.enums.gateway;

import com.squareup.moshi.Json;

public enum SensorTypeEnum {
    @Json(name = "0") GENERIC(0),
    @Json(name = "1") AIR_TEMPERATURE(1),
    @Json(name = "2") LUMINANCE(2),
    @Json(name = "3") POWER(3),
    @Json(name = "4") HUMIDITY(4),
    @Json(name = "5") VELOCITY(5),
    @Json(name = "6") DIRECTION(6),
    @Json(name = "7") PRESSURE(7),
    @Json(name = "8") VOLTAGE(8),
    @Json(name = "9") CURRENT(9),
    @Json(name = "10") AIR_FLOW(10),
    @Json(name = "11") TANK_CAPACITY(11),
    @Json(name = "12") ROTATION(12),
    @Json(name = "13") WATER_TEMPERATURE(13),
    @Json(name = "14") SOIL_TEMPERATURE(14),
    @Json(name = "15") LOUDNESS(15),
    @Json(name = "16") SOIL_HUMIDITY(16),
    /**
     * The ids run from 0 to 17 with no gaps, so every id in that range resolves and any other id
     * does not.
     */
    @Json(name = "17") CO_LEVEL(17);

    private final int id;
    SensorTypeEnum(int id) { this.id = id; }

    /**
     * Checks the constants in declaration order. For example, fromInt(13) returns
     * WATER_TEMPERATURE, while fromInt(18) runs off the end and returns null.
     */
    public static SensorTypeEnum fromInt (int id) {
        for(SensorTypeEnum type : values()) {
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
