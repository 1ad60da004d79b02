/*
 * String constants naming the states a layout can show, such as content, progress, empty, error,
 * offline and wrong Wi-Fi.
 */
package cz.o2.smartbox.entity;

public class StatefulLayoutState {
    public static final String EMPTY = "empty";
    public static final String ERROR = "error";
    public static final String OFFLINE = "offline";
    public static final String CONTENT = "content";
    public static final String WRONG_WIFI = "wrong_wifi";
    public static final String OFFLINE_OTP = "offline_otp";
    public static final String PROGRESS = "progress";
}
