/*
 * Maps TV modes to capitalised string values; fromId returns null when no value matches exactly.
 */
package cz.o2.smartbox.core.enums.gateway

enum class O2TvMode(val value: String) {
    SINGLE("Single"),
    INTERNET("Internet"),
    MULTI("Multi"),
    MULTI2("Multi2"),
    MULTI3("Multi3");

    companion object {
        /**
         * Compares against value; e.g. "Multi2" returns MULTI2, while "multi2" returns null.
         */
        fun fromId(value: String) : O2TvMode? {
            for (mode in values()) {
                if (mode.value == value) return mode
            }
            return null
        }
    }
}
