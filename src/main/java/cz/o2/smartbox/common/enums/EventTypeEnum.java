/*
 * Event categories keyed by an int id. In JSON the id appears as a string name through @Json,
 * while fromInt maps a raw int back to a constant.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

public enum EventTypeEnum {
    @Json(name = "0")
    UNKNOWN(0),

    @Json(name = "1")
    USER_ACTION(1),

    @Json(name = "2")
    SENSOR_DATA(2),

    @Json(name = "3")
    ON_OFF_STATE(3),

    @Json(name = "4")
    ALARM_STATE(4),

    @Json(name = "5")
    GATEWAY_INFO(5),

    @Json(name = "6")
    SCHEDULED_EVENT(6),

    @Json(name = "7")
    CLOUD_INFO(7);

    private final int id;

    EventTypeEnum(int id) {
        this.id = id;
    }

    /**
     * Linear scan over values(); an id with no constant, such as 8, returns null rather than
     * UNKNOWN, so callers must check for null.
     */
    public static EventTypeEnum fromInt(int id) {
        for (EventTypeEnum ete : values()) {
            if (ete.getId() == id) {
                return ete;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
