/*
 * Value holder for three start timestamps, one in nanoseconds and two in microseconds. Its
 * equality, hash and text form all use every field.
 */
package app.timing;

import hashing.PrimitiveHasher;

public final class StartTime
{
    public final long startNanoTime;
    public final long backgroundMicroStartTime;
    public final long foregroundMicroStartTime;

    public StartTime(final long startNanoTime, final long backgroundMicroStartTime, final long foregroundMicroStartTime) {
        this.startNanoTime = startNanoTime;
        this.backgroundMicroStartTime = backgroundMicroStartTime;
        this.foregroundMicroStartTime = foregroundMicroStartTime;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartTime)) {
            return false;
        }
        final StartTime startTime = (StartTime)o;
        // All three longs must match. The class is final, so the instanceof test behaves like an
        // exact class check.
        return this.startNanoTime == startTime.startNanoTime && this.backgroundMicroStartTime == startTime.backgroundMicroStartTime && this.foregroundMicroStartTime == startTime.foregroundMicroStartTime;
    }

    @Override
    public final int hashCode() {
        // The hash of startNanoTime times 31 is combined with backgroundMicroStartTime through
        // PrimitiveHasher.combine using 31, and then the foreground hash is added. Only field
        // values are used, so equal objects hash equally.
        return Long.hashCode(this.foregroundMicroStartTime) + PrimitiveHasher.combine(this.backgroundMicroStartTime, Long.hashCode(this.startNanoTime) * 31, 31);
    }

    @Override
    public final String toString() {
        return "StartTime(startNanoTime=" + this.startNanoTime + ", backgroundMicroStartTime=" + this.backgroundMicroStartTime + ", foregroundMicroStartTime=" + this.foregroundMicroStartTime + ")";
    }
}
