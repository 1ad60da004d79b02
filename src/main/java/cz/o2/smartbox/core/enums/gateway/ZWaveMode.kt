/*
 * Maps Z-Wave modes to capitalised string values, one of which contains a space.
 */
package cz.o2.smartbox.core.enums.gateway

enum class ZWaveMode(val value: String) {
    NORMAL("Normal"),
    ADD("Add"),
    NOT_RESPONDING("Not Responding"),
    REMOVE("Remove");

    companion object {
        /**
         * Unmatched strings fall back to NOT_RESPONDING; e.g. "add" returns NOT_RESPONDING, not
         * ADD.
         */
        fun fromString(value: String) : ZWaveMode {
            for (mode in values()) {
                if (mode.value == value) return mode
            }
            return NOT_RESPONDING
        }
    }
}
