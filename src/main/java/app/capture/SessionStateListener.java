/*
 * Turns session analytics events into background and foreground markers in the step history. On a
 * session stop, unless background steps are skipped, it may add an APPLICATION_BACKGROUND step and
 * set wasInBackground, then queues a clear of SnapshotData. Any other session event after a
 * background replaces currentStep with an APPLICATION_FOREGROUND snapshot. The wasInBackground
 * flag links the two paths.
 */
package app.capture;

import analytics.AnalyticsEvent;
import com.instabug.library.Feature;
import com.instabug.library.p0_2;
import com.instabug.library.util.threading.h_2;
import events.ActivityLifecycleListener;
import settings.ContextProvider;
import settings.CoreSettings;

public final class SessionStateListener implements ActivityLifecycleListener {
    public final SnapshotData stepManager;


    public SessionStateListener(SnapshotData stepManager) {
        this.stepManager = stepManager;
    }

    @Override
    public void onEvent(Object o) {
        AnalyticsEvent event = (AnalyticsEvent) o;
        SnapshotData dataManager = stepManager;

        // Events with any other name are ignored.
        if (event.name.equals("session")) {
            if (event instanceof AnalyticsEvent.SessionEvent.SessionStopEvent) {
                ContextProvider.getInstance();
                CoreSettings.getInstance();
                // When skipBackgroundSteps is set, a session stop does nothing at all: no
                // background step, no flag change and no clear.
                if (!CoreSettings.getInstance().skipBackgroundSteps) {
                    boolean isReproEnabled = p0_2.h().f("REPRO_STEPS") == Feature.State.ENABLED;
                    if (isReproEnabled) {
                        // Log app backgrounded
                        SnapshotData.getInstance().addStep("APPLICATION_BACKGROUND", null, null);
                        dataManager.wasInBackground = true;
                    }
                    // The clear runs on the steps-executor rather than here, and it is queued
                    // whether or not repro steps are enabled.
                    h_2.g("steps-executor").execute(dataManager::clear);
                }
            } else {
                boolean isReproEnabled = p0_2.h().f("REPRO_STEPS") == Feature.State.ENABLED;
                // The foreground step is set only once per background, because wasInBackground is
                // reset below and later session events skip this branch.
                if (isReproEnabled && dataManager.wasInBackground) {
                    // App foregrounded
                    Snapshot.Builder builder = new Snapshot.Builder("APPLICATION_FOREGROUND");
                    builder.parentId = null;
                    builder.screenName = null;
                    builder.viewText = "";
                    builder.isFlagged = false;
                    builder.extraData = null;
                    dataManager.currentStep = new Snapshot(builder);
                    dataManager.wasInBackground = false;
                }
            }
        }
    }
}
