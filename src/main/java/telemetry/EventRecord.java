/*
 * Plain mutable holder for one event's message, extras, flags, timestamps and retry count.
 */
package telemetry;

import java.util.Map;

public final class EventRecord {
    public String message;
    public Map extras;
    public boolean enabled;
    public boolean sent;
    public long sentTime;
    public long eventTime;
    public long retryCount;
}
