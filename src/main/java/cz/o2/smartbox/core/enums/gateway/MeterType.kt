/*
 * Maps meter kinds to integer codes 0x00 to 0x03; fromInt scans all entries and returns null when
 * none matches.
 */
package cz.o2.smartbox.core.enums.gateway

enum class MeterType(val id: Int) {

    GENERIC(0x00),
    ELECTRIC(0x01),
    GAS(0x02),
    WATER(0x03);

    companion object {

        fun fromInt(id: Int): MeterType? {
            for (e in values()) {
                if (e.id == id) return e
            }
            return null
        }
    }
}
