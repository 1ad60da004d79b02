/*
 * Lists gateway, alarm, arming, pairing and service event kinds, with a lookup from a constant
 * name back to its value.
 */
package cz.o2.smartbox.core.enums

enum class EventType {
    GATEWAY_DISCONNECT,
    GATEWAY_CONNECT,
    SECURITY_BREACH_ALARM,
    FIRE_ALARM,
    WATER_LEAK_ALARM,
    CLOUD_ARMED,
    CLOUD_UNARMED,
    CLOUD_SERVICE_ACTIVATION,
    CLOUD_SERVICE_DEACTIVATION,
    MOTION_DETECTED,
    DOOR_OPEN_DETECTED,
    PAIR,
    UNPAIR,
    USER_SERVICE_ACTIVATION,
    USER_SERVICE_DEACTIVATION,
    PAIR_FAILURE,
    USER_ARMED,
    USER_UNARMED,
    SECURITY_BREACH_CLEARED,
    FIRE_ALARM_CLEARED,
    WATER_LEAK_ALARM_CLEARED;

    companion object {
        /**
         * Compares against the constant name exactly and case-sensitively, so "fire_alarm" or a
         * null string yields null rather than FIRE_ALARM.
         */
        fun fromString(string: String?): EventType? {
            values().forEach { enumType ->
                if (enumType.name == string)
                    return enumType
            }
            return null
        }
    }
}
