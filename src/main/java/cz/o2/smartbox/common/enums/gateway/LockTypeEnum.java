/*
 * Holds the single lock kind, code 0, which is reached from JSON through its @Json name or from an
 * int through fromInt.
 */
package cz.o2.smartbox.common.enums.gateway;

import com.squareup.moshi.Json;

public enum LockTypeEnum {
    @Json(name = "0") LOCK(0);

    private final int id;
    LockTypeEnum(int id) { this.id = id; }

    /**
     * Only id 0 matches; every other id returns null.
     */
    public static LockTypeEnum fromInt (int id) {
        for(LockTypeEnum type : values()) {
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
