/*
 * Plain mutable holder for one trace: type, name, attributes and three long times.
 */
package telemetry;

import java.util.Map;

public final class TraceRecord {
    public String type;
    public String name;
    public Map attributes;
    public long startTime;
    public long endTime;
    public long timestamp;
}
