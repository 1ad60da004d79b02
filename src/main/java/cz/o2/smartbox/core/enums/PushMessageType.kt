/*
 * Maps a push message type string to a constant and flags which kinds count as alerts. Both
 * lookups run the same exact, case-sensitive scan over the type strings. getTypeFromString falls
 * back to ALERT for unknown or null input, while getTypeFromStringOrNull returns null, so callers
 * can tell an unknown type apart from a real alert.
 */
package cz.o2.smartbox.core.enums

enum class PushMessageType(val type: String) {
    PAIR_REJECT("pair_reject"),
    PAIR("pair"),
    LOCK_POSSIBLE("lock_possible"),
    UNLOCK_POSSIBLE("unlock_possible"),
    SECURITY_BREACH("security_breach_warning"),
    SECURITY_BREACH_UNLOCK("security_breach_unlock"),
    ALERT("alert"),
    NOTIFICATION("notification"),
    MOTION_DETECTED("motion_detected"),
    CAMPAIGN("campaign"),
    FIRE_DETECTED("fire_detected"),
    ONOFF("onoff"),
    CHANGE_GW("change_gw"),
    NOTIFICATION_DELETED("notification_deleted"),
    ARM_NOT_POSSIBLE("arm_not_possible"),
    CONNECTION_LOST("connection_lost"),
    CONNECTION_LOST_INFO("connection_lost_info"),
    NO_ACTIVE_PACKAGE("no_active_package"),
    LOW_BATTERY_INFO("low_battery_info"),
    WATER_LEAK_ALARM("water_leak_alarm"),
    SECURITY_BREACH_CLEARED("security_breach_cleared"),
    FIRE_ALARM_CLEARED("fire_alarm_cleared"),
    WATER_LEAK_ALARM_CLEARED("water_leak_alarm_cleared"),
    TOTP("totp"),
    DOWNLOAD_PROGRESS("download_progress"),
    DOWNLOAD_STATE("download_state");

    companion object {
        fun getTypeFromString(type: String?): PushMessageType {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            // For example, "Pair" (wrong case) and null both end up as ALERT here.
            return ALERT
        }

        fun getTypeFromStringOrNull(type: String?): PushMessageType? {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }

    /**
     * True for five kinds only: PAIR, CONNECTION_LOST, SECURITY_BREACH, WATER_LEAK_ALARM and
     * FIRE_DETECTED. The cleared variants and ALERT itself return false.
     */
    fun isAlert(): Boolean {
        return when (this) {
            PAIR, CONNECTION_LOST, SECURITY_BREACH, WATER_LEAK_ALARM, FIRE_DETECTED -> true
            else -> false
        }
    }
}
