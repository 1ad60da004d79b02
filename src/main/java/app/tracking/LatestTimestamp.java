/*
 * Shared singleton that answers getStartedAt by returning, unchanged, the startedAt value held in
 * its own ActivityStartTracker.
 */
package app.tracking;

public final class LatestTimestamp implements LongSource {
    public static final LatestTimestamp instance = new LatestTimestamp();
    public final ActivityStartTracker store = new ActivityStartTracker();

    @Override
    public final Long getStartedAt() {
        ActivityStartTracker activityStartTracker = this.store;
        return activityStartTracker.startedAt;
    }
}
