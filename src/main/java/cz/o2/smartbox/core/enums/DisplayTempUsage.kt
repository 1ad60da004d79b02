/*
 * Names how a temperature display is used; fromId maps "TempInt" to INDOOR and also falls back to
 * INDOOR when nothing matches.
 */
package cz.o2.smartbox.core.enums

enum class DisplayTempUsage(val type: String) {
    INDOOR("TempInt"),
    OUTDOOR("");


    companion object {
        fun fromId(type: String?): DisplayTempUsage {
            values().forEach { usage ->
                if (usage.type == type)
                    return usage
            }
            return INDOOR
        }
    }
}
