/*
 * Maps device type labels to constants, where several labels describe similar hardware, e.g.
 * TABLET, ANDROID_TABLET, TABLET_FR and IPAD.
 */
package cz.o2.smartbox.core.enums

enum class GwDeviceType(val id: String) {
    BOOSTER("SAH AP"),
    COMPUTER("Computer"),
    MOBILE("Mobile"),
    ANDROID_PHONE("Android Phone"),
    IPHONE("iPhone"),
    LAPTOP("Laptop"),
    TABLET("Tablet"),
    ANDROID_TABLET("Android Tablet"),
    TABLET_FR("tablette"),
    IPAD("iPad"),
    TV("TV"),
    BASIC("Basic"),
    PRINTER("Printer"),
    PHONE("Phone"),
    CAMERA("Camera"),
    WATCH("Watch"),
    CHROMECAST("Chromecast"),
    MEDIA_RENDERER("MediaRenderer");

    companion object {
        /**
         * Returns the first constant whose id equals the input exactly, case included, so "iPad"
         * gives IPAD while "ipad" or null gives null.
         */
        fun fromString(id: String?): GwDeviceType? {
            values().forEach {
                if (it.id == id)
                    return it
            }
            return null
        }
    }
}
