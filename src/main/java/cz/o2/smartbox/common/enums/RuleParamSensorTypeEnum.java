/*
 * Sensor kinds that a rule parameter can refer to, each with an id that is also its JSON name.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

import java.util.Objects;

public enum RuleParamSensorTypeEnum {
    @Json(name = "alarm")
    ALARM("alarm"),

    @Json(name = "battery")
    BATTERY("battery"),

    @Json(name = "dimmer")
    DIMMER("dimmer"),

    @Json(name = "onOff")
    ON_OFF("onOff"),

    @Json(name = "meter")
    METER("meter"),

    @Json(name = "sensor")
    SENSOR("sensor"),

    @Json(name = "lock")
    LOCK("lock");

    private final String id;

    RuleParamSensorTypeEnum(String id) {
        this.id = id;
    }

    public static RuleParamSensorTypeEnum fromString(String id) {
        for (RuleParamSensorTypeEnum rpste : values()) {
            // Compares lowercase forms, so "ONOFF" matches ON_OFF's "onOff". A null id throws
            // NullPointerException at toLowerCase, and an id that matches nothing returns null.
            if (Objects.equals(rpste.getId().toLowerCase(), id.toLowerCase())) {
                return rpste;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }
}
