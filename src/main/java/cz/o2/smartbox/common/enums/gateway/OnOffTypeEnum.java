/*
 * Maps switch kind codes 0 and 1 to constants, with each @Json name equal to its id for Moshi.
 */
package cz.o2.smartbox.common.enums.gateway;

import com.squareup.moshi.Json;

public enum OnOffTypeEnum {
    @Json(name = "0") BINARY_SWITCH(0),
    @Json(name = "1") PULSE_SWITCH(1);

    private final int id;

    OnOffTypeEnum(int id) {
        this.id = id;
    }

    /**
     * Ids other than 0 and 1 find no constant and return null.
     */
    public static OnOffTypeEnum fromInt (int id) {
        for(OnOffTypeEnum type : values()) {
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
