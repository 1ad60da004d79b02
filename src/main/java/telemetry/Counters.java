/*
 * Holds two long tallies, sentCount and failedCount, both starting at zero.
 */
package telemetry;

public final class Counters {
    public long sentCount = 0;
    public long failedCount = 0;
}
