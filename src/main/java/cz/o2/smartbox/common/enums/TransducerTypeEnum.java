/*
 * Transducer kinds, each with a capitalized id string that fromString looks up.
 */
package cz.o2.smartbox.common.enums;

import java.util.Objects;

public enum TransducerTypeEnum {
    ALARM("Alarm"),
    ONOFF("OnOff"),
    SENSOR("Sensor"),
    METER("Meter"),
    DIMMER("Dimmer"),
    LOCK("Lock");

    private final String id;

    TransducerTypeEnum(String id) {
        this.id = id;
    }

    /**
     * Exact, case-sensitive match, so "OnOff" finds ONOFF, but "onoff" or null returns null.
     */
    public static TransducerTypeEnum fromString(String id) {
        for (TransducerTypeEnum tte : values()) {
            if (Objects.equals(tte.getId(), id)) {
                return tte;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }
}
