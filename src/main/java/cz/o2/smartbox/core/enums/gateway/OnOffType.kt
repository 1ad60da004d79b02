/*
 * Maps switch kinds to codes, binary at 0x00 and pulse at 0x01; fromInt returns null for other
 * codes.
 */
package cz.o2.smartbox.core.enums.gateway

enum class OnOffType(val id: Int) {
    BINARY_SWITCH(0x00),
    PULSE_SWITCH(0x01);

    companion object {
        fun fromInt(id: Int): OnOffType? {
            for (e in values()) {
                if (e.id == id) return e
            }
            return null
        }
    }
}
