/*
 * Kinds of devices seen on the gateway network. Each constant is tied to one label string, which
 * is both its JSON name and the key fromString searches for, so the @Json name and the constructor
 * argument must stay equal when a constant is added.
 */
package cz.o2.smartbox.common.enums;

import com.squareup.moshi.Json;

import java.util.Objects;

public enum GwDeviceTypeEnum {
    @Json(name = "SAH AP")
    BOOSTER("SAH AP"),

    @Json(name = "Computer")
    COMPUTER("Computer"),

    @Json(name = "Mobile")
    MOBILE("Mobile"),

    @Json(name = "Android Phone")
    ANDROID_PHONE("Android Phone"),

    @Json(name = "iPhone")
    IPHONE("iPhone"),

    @Json(name = "Laptop")
    LAPTOP("Laptop"),

    @Json(name = "Tablet")
    TABLET("Tablet"),

    @Json(name = "Android Tablet")
    ANDROID_TABLET("Android Tablet"),

    /**
     * Needs its own constant because lookup is exact; this lowercase label never matches TABLET.
     */
    @Json(name = "tablette")
    TABLET_FR("tablette"),

    @Json(name = "iPad")
    IPAD("iPad"),

    @Json(name = "TV")
    TV("TV"),

    @Json(name = "Basic")
    BASIC("Basic"),

    @Json(name = "Printer")
    PRINTER("Printer"),

    @Json(name = "Phone")
    PHONE("Phone"),

    @Json(name = "Camera")
    CAMERA("Camera");

    private final String id;

    GwDeviceTypeEnum(String id) {
        this.id = id;
    }

    /**
     * Exact, case-sensitive match, so "ipad" returns null rather than IPAD. A null argument also
     * returns null, because no constant has a null id.
     */
    public static GwDeviceTypeEnum fromString(String id) {
        for (GwDeviceTypeEnum gdte : values()) {
            if (Objects.equals(gdte.getId(), id)) {
                return gdte;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }
}
