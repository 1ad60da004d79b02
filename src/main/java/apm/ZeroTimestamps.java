/*
 * Reports zero from every getter, though the inherited fields still hold the clock readings taken
 * by the parent constructor.
 */
package apm;

public final class ZeroTimestamps extends Timestamps {
    @Override public long getMonotonicMicros() { return 0L; }
    @Override public long getMonotonicNanos()  { return 0L; }
    @Override public long getWallClockMicros() { return 0L; }
    @Override public long getWallClockMillis() { return 0L; }
}
