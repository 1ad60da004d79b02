/*
 * Maps alarm kinds to integer codes and resolves a code back to its kind, returning null for
 * unknown codes.
 */
package cz.o2.smartbox.core.enums.gateway

enum class AlarmType(val id: Int) {

    GENERIC(0x00),
    SMOKE(0x01),
    CO(0x02),
    CO2(0x03),
    HEAT(0x04),
    DOOR_BELL(0x05),
    DOOR_DETECTOR(0x06),
    MOTION_DETECTOR(0x07),
    GLASS_BREAK_DETECTOR(0x08),
    PULSE_PUSHBUTTON(0x09),
    TAMPER(0x0A),
    GENERIC_TRIGGER(0x0B),
    FLOOD(0x0C),
    MANUAL_LOCK(0x1F),
    MANUAL_UNLOCK(0x20),
    RF_LOCK(0x21),
    RF_UNLOCK(0x22);

    companion object {

        /**
         * Scans every entry; e.g. 0x0A returns TAMPER, while 0x0D matches nothing (codes jump from
         * 0x0C to 0x1F) and returns null.
         */
        fun fromInt(id: Int): AlarmType? {
            for (e in values()) {
                if (e.id == id) return e
            }
            return null
        }
    }
}
