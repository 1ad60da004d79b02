/*
 * Builds one UserStep from an activity or application lifecycle event and appends it to an
 * EventTracker's step list. run does nothing while CoreState reports disabled. Otherwise it stamps
 * the step, picks a fixed sentence by event name, calls the tracker's flush and then appends the
 * step.
 */
package app.tracking;

import java.util.List;

import state.CoreState;
import steps.UserStep;

public final class ActivityLifecycleStep implements Runnable {
    public final EventTracker tracker;
    public final String eventName;
    public final String screenName;

    public ActivityLifecycleStep(EventTracker eventTracker, String eventName, String screenName) {
        this.tracker = eventTracker;
        this.eventName = eventName;
        this.screenName = screenName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (CoreState.isDisabled()) {
            return;
        }
        EventTracker eventTracker = this.tracker;
        // Throws NullPointerException here if tracker is null, before any step is built.
        eventTracker.getClass();
        UserStep UserStep = new UserStep();
        // Read when run executes, not at construction, so any wait in a queue shows in the
        // timestamp.
        UserStep.timestamp = System.currentTimeMillis();
        UserStep.eventName = this.eventName;
        StringBuilder sb = new StringBuilder();
        String screenName = this.screenName;
        // Example: ACTIVITY_RESUMED with screen Home gives Home was resumed. An unmatched name
        // leaves the message empty, and a null name throws from this switch, outside the try.
        switch (this.eventName) {
            case "ACTIVITY_DESTROYED":
                sb.append(screenName);
                sb.append(" was destroyed.");
                break;
            case "APPLICATION_CREATED":
            case "ACTIVITY_CREATED":
                sb.append(screenName);
                sb.append(" was created.");
                break;
            case "ACTIVITY_RESUMED":
                sb.append(screenName);
                sb.append(" was resumed.");
                break;
            case "ACTIVITY_STARTED":
                sb.append(screenName);
                sb.append(" was started.");
                break;
            case "ACTIVITY_STOPPED":
                sb.append(screenName);
                sb.append(" was stopped.");
                break;
            case "OPEN_DIALOG":
                sb.append("In container ");
                sb.append(screenName);
                sb.append(": dialog ");
                sb.append(screenName);
                sb.append(" was displayed.");
                break;
            case "ACTIVITY_PAUSED":
                sb.append(screenName);
                sb.append(" was paused.");
                break;
            default:
                break;
        }
        UserStep.message = sb.toString();
        UserStep.screenName = screenName;
        UserStep.details = null;
        UserStep.action = null;
        eventTracker.flush();
        try {
            ((List) eventTracker.steps).add(UserStep);
        } catch (Exception e) {
            // Exceptions from the cast or the add, such as ClassCastException when steps is not a
            // List, go to e_2.h and never leave run.
            androidx.profileinstaller.e_2.h("Error while adding step to userTracking steps", "IBG-Core", e);
        }
    }
}
