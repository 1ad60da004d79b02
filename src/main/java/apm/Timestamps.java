/*
 * Captures a monotonic reading and a wall-clock reading together at construction, and derives
 * microsecond forms of each.
 */
package apm;

public class Timestamps {
    public final long monotonicNanos;
    public final long wallClockMillis;
    public final long monotonicMicros;
    public final long wallClockMicros;

    public Timestamps() {
        this.monotonicNanos  = System.nanoTime();
        this.wallClockMillis = System.currentTimeMillis();
        // Integer division truncates, e.g. 5_000_123_456 ns gives 5_000_123 µs.
        this.monotonicMicros = monotonicNanos / 1000;
        // Multiplying scales milliseconds up, e.g. 1_234 ms gives 1_234_000 µs.
        this.wallClockMicros = wallClockMillis * 1000;
    }

    public long getMonotonicMicros() { return monotonicMicros; }
    public long getMonotonicNanos()  { return monotonicNanos; }
    public long getWallClockMicros() { return wallClockMicros; }
    public long getWallClockMillis() { return wallClockMillis; }
}
