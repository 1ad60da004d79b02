/*
 * Holds an enabled flag that can be read and set, plus a settable timestamp.
 */
package database2;

public interface FlagStore {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setTimestamp(long timestamp);
}
