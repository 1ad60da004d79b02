/*
 * Builds one UserStep from a fragment lifecycle event and appends it to an EventTracker's step
 * list. The tracker, event name, fragment name and activity name are fixed at construction. run
 * does nothing while CoreState reports disabled; otherwise it stamps the step, fills in a sentence
 * chosen by event name, calls the tracker's flush and then appends the step. The fragment name
 * becomes the step's screen name, while the activity name appears only inside the message.
 */
package app.tracking;

import java.util.List;

import state.CoreState;
import steps.UserStep;

public final class FragmentLifecycleStep implements Runnable {
    /**
     * Receives the step; its steps field must hold a List for the append to succeed.
     */
    public final EventTracker tracker;
    /**
     * Selects the message sentence and is copied onto the step as its event name.
     */
    public final String eventName;
    public final String fragmentName;
    public final String activityName;
    public final String visibilityChange;

    public FragmentLifecycleStep(EventTracker eventTracker, String eventName, String fragmentName, String activityName) {
        this.tracker = eventTracker;
        this.eventName = eventName;
        this.fragmentName = fragmentName;
        this.activityName = activityName;
        this.visibilityChange = null;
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
        // Taken when run executes, not at construction.
        UserStep.timestamp = System.currentTimeMillis();
        UserStep.eventName = this.eventName;
        StringBuilder sb = new StringBuilder();
        String fragmentName = this.fragmentName;
        String activityName = this.activityName;
        // Example: FRAGMENT_ATTACHED with activity Home and fragment List gives In activity Home:
        // fragment List was attached. An unmatched name leaves the message empty, and a null name
        // throws from this switch, outside the try.
        switch (this.eventName) {
            case "FRAGMENT_DETACHED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was detached.");
                break;
            case "FRAGMENT_VIEW_CREATED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was created.");
                break;
            case "FRAGMENT_PAUSED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was paused.");
                break;
            case "FRAGMENT_STARTED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was started.");
                break;
            case "FRAGMENT_STOPPED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was stopped.");
                break;
            case "FRAGMENT_VISIBILITY_CHANGED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": visibility of fragment ");
                sb.append(fragmentName);
                sb.append(" changed, ");
                sb.append(this.visibilityChange);
                sb.append(".");
                break;
            case "OPEN_DIALOG":
                sb.append("In container ");
                sb.append(fragmentName);
                sb.append(": dialog ");
                sb.append(fragmentName);
                sb.append(" was displayed.");
                break;
            case "FRAGMENT_ATTACHED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was attached.");
                break;
            case "FRAGMENT_RESUMED":
                sb.append("In activity ");
                sb.append(activityName);
                sb.append(": fragment ");
                sb.append(fragmentName);
                sb.append(" was resumed.");
                break;
            default:
                break;
        }
        UserStep.message = sb.toString();
        UserStep.screenName = fragmentName;
        UserStep.details = null;
        UserStep.action = null;
        eventTracker.flush();
        try {
            ((List) eventTracker.steps).add(UserStep);
        } catch (Exception e) {
            // Exceptions from the cast or the add, including ClassCastException, go to e_2.h and
            // never leave run.
            androidx.profileinstaller.e_2.h("Error while adding step to userTracking steps", "IBG-Core", e);
        }
    }
}
