/*
 * Gateway hardware models, each holding the exact model string used to look it up.
 */
package cz.o2.smartbox.common.enums;

import java.util.Objects;

public enum GatewayModelType {
    SMARTBOX_V1("SmartBox"),
    SMARTBOX_V2("Smart Box v2");

    private final String name;

    GatewayModelType(String name) {
        this.name = name;
    }

    /**
     * Compares the whole string case-sensitively through Objects.equals, so "smartbox" or null
     * finds nothing and throws IllegalStateException rather than returning null.
     */
    public static GatewayModelType fromName(String nameToFind) {
        for (GatewayModelType modelType : GatewayModelType.values()) {
            if (Objects.equals(modelType.name, nameToFind)) {
                return modelType;
            }
        }
        throw new IllegalStateException("no such enum");
    }

    public String getName() {
        return name;
    }
}
