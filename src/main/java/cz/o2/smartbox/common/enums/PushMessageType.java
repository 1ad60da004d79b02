/*
 * Push message kinds, keyed by the type string carried in a message. The string selects a
 * constant, and the constant decides whether the message is an alert and which notification
 * channel id it gets.
 */
package cz.o2.smartbox.common.enums;

public enum PushMessageType {
    PAIR_REJECT("pair_reject"),
    PAIR("pair"),
    LOCK_POSSIBLE("lock_possible"),
    UNLOCK_POSSIBLE("unlock_possible"),
    SECURITY_BREACH("security_breach_warning"),
    SECURITY_BREACH_UNLOCK("security_breach_unlock"),
    ALERT("alert"),
    NOTIFICATION("notification"),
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

    private final String type;

    PushMessageType(String type) {
        this.type = type;
    }

    /**
     * Case-insensitive scan; any text that matches no constant falls back to ALERT rather than
     * null. Null also gives ALERT, because equalsIgnoreCase(null) returns false.
     */
    public static PushMessageType getTypeFromString(String text) {
        for (PushMessageType t : PushMessageType.values()) {
            if (t.getType().equalsIgnoreCase(text)) {
                return t;
            }
        }
        return ALERT;
    }

    /**
     * The prefix starts as info_, DOWNLOAD_PROGRESS switches it to silent_, and alert types
     * override it with alerts_. For example, PAIR with suffix "x" gives "alerts_x", and TOTP gives
     * "info_x".
     */
    public String getChannelIdFromType(String suffix) {
        String prefix = "info_";

        if (this == DOWNLOAD_PROGRESS) {
            prefix = "silent_";
        }

        // Runs last, so an alert type always gets alerts_ regardless of the earlier checks.
        if (isAlert()) {
            prefix = "alerts_";
        }

        return prefix + suffix;
    }

    public String getType() {
        return type;
    }

    /**
     * Only these five constants count as alerts. ALERT itself returns false and therefore gets the
     * info_ channel prefix.
     */
    public boolean isAlert() {
        switch (this) {
            case PAIR:
            case CONNECTION_LOST:
            case SECURITY_BREACH:
            case WATER_LEAK_ALARM:
            case FIRE_DETECTED:
                return true;
            default:
                return false;
        }
    }
}
