/*
 * Singleton that reads through LatestTimestamp.instance to that tracker's startedAt, so it always
 * reports the same value as LatestTimestamp.getStartedAt.
 */
package app.tracking;

public final class TimestampAdapter implements StartedAtProvider {
    public static final TimestampAdapter instance = new TimestampAdapter();
    public final LatestTimestamp store = LatestTimestamp.instance;

    @Override
    public final Long getStartedAt() {
        LatestTimestamp latestTimestamp = this.store;
        ActivityStartTracker activityStartTracker = latestTimestamp.store;
        return activityStartTracker.startedAt;
    }
}
