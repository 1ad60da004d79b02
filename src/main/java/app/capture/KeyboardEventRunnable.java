/*
 * Logs a keyboard shown or hidden change against the screen that SnapshotData reports as current
 * when the runnable runs, not when it is created.
 */
package app.capture;

import crashes.Logger;

public final class KeyboardEventRunnable implements Runnable {
    public final boolean visible;
    public final SnapshotData stepManager;


    public KeyboardEventRunnable(SnapshotData stepManager, boolean visible) {
        this.stepManager = stepManager;
        this.visible = visible;
    }

    @Override
    public void run() {
        boolean isVisible = visible;
        SnapshotData dataManager = stepManager;

        // Exceptions from the screen lookup or the logging are reported through Logger and not
        // rethrown, so they never reach the thread that runs this.
        try {
            dataManager.logKeyboardEvent(dataManager.screenProvider.getCurrentScreen(), isVisible);
        } catch (Exception e) {
            Logger.reportError(0, "couldn't log keyboard event", e);
        }
    }
}
