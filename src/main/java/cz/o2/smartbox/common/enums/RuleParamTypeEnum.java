/*
 * Kinds of rule parameters, covering triggers, actions, plain values, time settings and schedules.
 * Each id string is both the JSON name and the key fromString looks up, so the two must stay
 * identical when a constant is added or renamed. Lookup by string returns null rather than failing
 * when nothing matches.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

import java.util.Objects;

public enum RuleParamTypeEnum {
    @Json(name = "trigger")
    TRIGGER("trigger"),

    @Json(name = "transducer")
    TRANSDUCER("transducer"),

    @Json(name = "ignoredSensors")
    IGNORED_SENSORS("ignoredSensors"),

    @Json(name = "number")
    NUMBER("number"),

    @Json(name = "boolean")
    BOOLEAN("boolean"),

    @Json(name = "date")
    DATE("date"),

    @Json(name = "interval")
    INTERVAL("interval"),

    @Json(name = "cron")
    CRON("cron"),

    @Json(name = "timer")
    TIMER("timer"),

    @Json(name = "repeat")
    REPEAT("repeat"),

    @Json(name = "fromTo")
    FROM_TO("fromTo"),

    @Json(name = "string")
    STRING("string"),

    @Json(name = "range")
    RANGE("range"),

    @Json(name = "action")
    ACTION("action"),

    @Json(name = "actions")
    ACTIONS("actions"),

    @Json(name = "sensor")
    SENSOR("sensor"),

    @Json(name = "condition")
    CONDITION("condition"),

    @Json(name = "part")
    PART("part"),

    @Json(name = "schedulerOffOn")
    SCHEDULER_OFF_ON("schedulerOffOn"),

    @Json(name = "schedulerOnOff")
    SCHEDULER_ON_OFF("schedulerOnOff"),

    @Json(name = "temperatureSchedule")
    TEMPERATURE_SCHEDULE("temperatureSchedule"),

    @Json(name = "label")
    LABEL("label"),

    @Json(name = "stepper")
    STEPPER("stepper"),

    @Json(name = "slider")
    SLIDER("slider"),

    /**
     * The one id that does not follow the constant name; a lookup needs the full dotted string
     * NetworkDevice.Key.
     */
    @Json(name = "NetworkDevice.Key")
    WIFI_DEVICE("NetworkDevice.Key");

    private final String id;

    RuleParamTypeEnum(String id) {
        this.id = id;
    }

    /**
     * Exact, case-sensitive comparison through Objects.equals. "Trigger" returns null, and so does
     * a null id, because no constant has a null id.
     */
    public static RuleParamTypeEnum fromString(String id) {
        for (RuleParamTypeEnum rpte : values()) {
            if (Objects.equals(rpte.getId(), id)) {
                return rpte;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }
}
