/*
 * Records an event with a name, category and detail against SnapshotData's current screen, which
 * is looked up at run time.
 */
package app.capture;

public final class LogEventRunnable implements Runnable {
    public final String name;
    public final SnapshotData stepManager;
    public final String category;
    public final String detail;
    public final String extra;

    public LogEventRunnable(SnapshotData stepManager, String name, String category, String detail) {
        this.stepManager = stepManager;
        this.name = name;
        this.category = category;
        this.detail = detail;
        // This is the only constructor, so extra is always null and logEvent always gets null as
        // its last argument.
        this.extra = null;
    }

    @Override
    public void run() {
        String name = this.name;
        String category = this.category;
        String detail = this.detail;
        String extra = this.extra;
        SnapshotData snapshotData = stepManager;
        snapshotData.logEvent(snapshotData.screenProvider.getCurrentScreen(), name, category, detail, extra);
    }
}
