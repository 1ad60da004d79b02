/*
 * Lists event super types; fromString matches the exact, case-sensitive constant name and returns
 * null for null or unmatched input.
 */
package cz.o2.smartbox.core.enums

enum class EventSuperType {
    CLOUD, USER, ALERT, ALARM;

    companion object {
        fun fromString(string: String?): EventSuperType? {
            values().forEach { enumType ->
                if (enumType.name == string)
                    return enumType
            }
            return null
        }
    }
}
