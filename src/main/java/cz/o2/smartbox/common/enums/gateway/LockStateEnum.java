/*
 * Maps lock state text such as "Open" or "Latched" to constants. Unlike the numeric gateway enums,
 * it has no @Json names and is looked up only by its exact text through fromString.
 */
package cz.o2.smartbox.common.enums.gateway;

import java.util.Objects;

public enum LockStateEnum {

    OPEN("Open"),
    CLOSED("Closed"),
    UNKNOWN("Unknown"),
    LATCHED("Latched"),
    BOLTED("Bolted"),
    ERROR("Error");

    private String state;
    LockStateEnum(String state) { this.state = state; }

    /**
     * Compares with Objects.equals, so the match is case-sensitive. "open" or a null argument both
     * return null, because every constant's text is non-null.
     */
    public static LockStateEnum fromString (String state) {
        for(LockStateEnum type : values()) {
            if(Objects.equals(type.getState(), state)) {
                return type;
            }
        }
        return null;
    }

    public String getState() {
        return this.state;
    }
}
