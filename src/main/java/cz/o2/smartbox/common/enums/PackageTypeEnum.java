/*
 * Service package kinds keyed by an int id, with negative ids for the two SHOW_ constants. JSON
 * uses the id as a string through @Json, and fromInt maps a raw id back to a constant.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

public enum PackageTypeEnum {
    @Json(name = "-2")
    SHOW_SUSPENDED(-2),

    @Json(name = "-1")
    SHOW_BLACKLISTED(-1),

    @Json(name = "1")
    SAFETY(1),

    @Json(name = "2")
    COMFORT(2),

    @Json(name = "3")
    ENERGY(3),

    @Json(name = "4")
    WATER(4),

    @Json(name = "5")
    HEATING(5),

    @Json(name = "6")
    FIRE(6),

    @Json(name = "7")
    VIDEO_RECORD(7),

    SMART_HOME(11),

    VIDEO_RECORD_NEW(12);

    private final int id;

    PackageTypeEnum(int id) {
        this.id = id;
    }

    /**
     * Returns null for ids that have no constant, such as 0 or 8.
     */
    public static PackageTypeEnum fromInt(int id) {
        for (PackageTypeEnum pte : values()) {
            if (pte.getId() == id) {
                return pte;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }
}
