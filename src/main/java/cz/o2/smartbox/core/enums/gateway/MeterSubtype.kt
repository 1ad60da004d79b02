/*
 * Maps two meter subtypes to codes 0x00 and 0x01; fromInt returns null for any other code.
 */
package cz.o2.smartbox.core.enums.gateway

enum class MeterSubtype(val id: Int) {

    HIGH(0x00),
    LOW(0x01);

    companion object {

        fun fromInt(id: Int): MeterSubtype? {
            for (e in values()) {
                if (e.id == id) return e
            }
            return null
        }
    }
}
