/*
 * Device kinds for pairing, with lowercase string round-tripping.
 */
package cz.o2.smartbox.core.db.model

enum class DeviceToPairType {
    ZWAVE,
    CAMERA,
    BOOSTER;

    override fun toString(): String {
        return when (this) {
            CAMERA -> "camera"
            BOOSTER -> "booster"
            ZWAVE -> "zwave"
        }
    }

    companion object {
        /**
         * Null, unknown or differently cased values all fall back to ZWAVE, so parsing never
         * throws.
         */
        fun fromString(value: String?): DeviceToPairType {
            return when {
                value == "camera" -> CAMERA
                value == "booster" -> BOOSTER
                else -> ZWAVE
            }
        }
    }
}
