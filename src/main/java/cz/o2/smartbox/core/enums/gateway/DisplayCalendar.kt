/*
 * Maps calendar options to string ids; fromId matches case-sensitively, so "cz" returns null
 * rather than CZ.
 */
package cz.o2.smartbox.core.enums.gateway

enum class DisplayCalendar(val id: String) {
    CZ("CZ"),
    SK("SK"),
    DATES("DATES");

    companion object {
        fun fromId(id: String): DisplayCalendar? {
            for (calendar in values()) {
                if (calendar.id == id) return calendar
            }
            return null
        }
    }
}
