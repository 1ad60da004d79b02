/*
 * Receives a usage-exceeded flag; LanvaLinUsage caches each value it receives and stores it.
 */
package lanvalin;

public interface UsageListener {
    void onUsageExceededChanged(boolean exceeded);
}
