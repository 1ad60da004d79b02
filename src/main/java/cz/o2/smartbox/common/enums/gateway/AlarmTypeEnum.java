/*
 * Maps the alarm codes 0–12 and 31–34 to named alarm kinds. Each constant's @Json name is its id
 * as text, so Moshi JSON and fromInt resolve a code to the same constant.
 */
package cz.o2.smartbox.common.enums.gateway;

import com.squareup.moshi.Json;

public enum AlarmTypeEnum  {
    @Json(name = "0") GENERIC(0),
    @Json(name = "1") SMOKE(1),
    @Json(name = "2") CO(2),
    @Json(name = "3") CO2(3),
    @Json(name = "4") HEAT(4),
    @Json(name = "5") DOOR_BELL(5),
    @Json(name = "6") DOOR_DETECTOR(6),
    @Json(name = "7") MOTION_DETECTOR(7),
    @Json(name = "8") GLASS_BREAK_DETECTOR(8),
    @Json(name = "9") PULSE_PUSHBUTTON(9),
    @Json(name = "10") TAMPER(10),
    @Json(name = "11") GENERIC_TRIGGER(11),
    @Json(name = "12") FLOOD(12),
    /**
     * The codes jump from 12 to 31 here, so no constant has an id from 13 to 30.
     */
    @Json(name = "31") MANUAL_LOCK(31),
    @Json(name = "32") MANUAL_UNLOCK(32),
    @Json(name = "33") RF_LOCK(33),
    @Json(name = "34") RF_UNLOCK(34);

    private final int id;
    AlarmTypeEnum(int id) { this.id = id; }

    /**
     * Scans the constants in declaration order and returns the first whose id matches. An id with
     * no constant, such as 20 or -1, gives null, so callers must check the result.
     */
    public static AlarmTypeEnum fromInt (int id) {
        for(AlarmTypeEnum type : values()) {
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
