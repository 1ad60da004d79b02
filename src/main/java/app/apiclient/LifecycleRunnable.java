/*
 * Chooses its work by kind. Kind 0 dispatches an ApiCall; any other kind treats the target as an
 * ActivityEvent and handles an activity resume. For activities that are not q_2 instances, the
 * resume is logged and tracked, views are captured, a RESUMED event is posted, the activity
 * becomes current, and its class name is stored in the RefreshTokenRequest singleton. Then, for
 * every activity, if at least 300 ms have passed since timing.lastTime, the shared holder from
 * p_2.a() is updated.
 */
package app.apiclient;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.p_2;
import com.instabug.library.q_2;
import com.instabug.library.tracking.ActivityLifeCycleEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.capture.SnapshotData;
import app.events.LifecycleEvents;
import app.tracking.ActivityEvent;
import app.tracking.ActivityTiming;
import app.tracking.ActivityTracker;
import app.tracking.EventTracker;
import app.tracking.RefreshTokenRequest;
import app.views.ViewCollector;

public final class LifecycleRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LifecycleRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind must match the target type: kind 0 needs an ApiCall, and every other kind needs an
        // ActivityEvent, otherwise the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((ApiCall) this.target).dispatch();
                return;
            default:
                ActivityTracker activityTracker = ActivityTracker.instance;
                ActivityEvent activityEvent = (ActivityEvent) this.target;
                Activity activity = activityEvent.activity;
                // getClass() acts as a null check, so an unset ActivityTracker.instance throws
                // NullPointerException here.
                activityTracker.getClass();
                // q_2 instances skip all tracking below but still reach the timing check after
                // this block.
                if (!(activity instanceof q_2)) {
                    if (ActivityTracker.isLogEnabled()) {
                        ej_2.o("IBG-Core", activity.getClass().getSimpleName() + " resumed");
                        EventTracker.getInstance().track(activity.getClass().getName(), "ACTIVITY_RESUMED");
                    }
                    if (ActivityTracker.isCaptureEnabled()) {
                        SnapshotData.getInstance().record("ACTIVITY_RESUMED", activity.getClass().getSimpleName(), activity.getClass().getName());
                        ViewCollector viewCollector = activityTracker.viewCapturer;
                        viewCollector.getClass();
                        ArrayList views = ViewCollector.collect(activity.getWindow().getDecorView());
                        // A view snapshot is saved only when collection returned a non-empty list.
                        if (views != null && views.size() > 0) {
                            viewCollector.save(activity.getClass().getName(), views);
                        }
                    }
                    LifecycleEvents.bus.post(ActivityLifeCycleEvent.RESUMED);
                    ActivityTracker.setCurrentActivity(activity);
                    RefreshTokenRequest refreshTokenRequest = RefreshTokenRequest.getInstance();
                    String name = activity.getClass().getName();
                    // The write happens under the singleton's monitor, so it is serialized with
                    // any other code that synchronizes on the same object.
                    synchronized (refreshTokenRequest) {
                        refreshTokenRequest.grantType = name;
                    }
                }
                activityEvent = (ActivityEvent) this.target;
                // The check uses monotonic elapsed time. With lastTime 1000, a resume at 1250 (250
                // ms) skips the whole block, while one at 1300 runs it.
                if (SystemClock.elapsedRealtime() - activityEvent.timing.lastTime >= 300) {
                    Reference reference = p_2.a().b;
                    String localClassName;
                    Activity current;
                    // With no held activity, or one already collected, the name is empty, so the
                    // match below fails unless this activity's local name is also empty.
                    if (reference != null && (current = (Activity) reference.get()) != null) {
                        localClassName = current.getLocalClassName();
                    } else {
                        localClassName = "";
                    }
                    // lastTime is refreshed only when the held activity has the same local class
                    // name, ignoring case, and the timing is still pending.
                    if (localClassName.equalsIgnoreCase(activityEvent.activity.getLocalClassName())) {
                        ActivityTiming activityTiming = activityEvent.timing;
                        if (activityTiming.pending) {
                            activityTiming.lastTime = SystemClock.elapsedRealtime();
                        }
                    }
                    p_2 activityHolder = p_2.a();
                    // A WeakReference replaces the previous holder entry so that the holder does
                    // not keep the activity alive.
                    activityHolder.b = new WeakReference<>(activityEvent.activity);
                    // pending is cleared once by the first qualifying resume; later qualifying
                    // resumes of non-q_2 activities call b() on the holder instead.
                    if (activityEvent.timing.pending) {
                        activityEvent.timing.pending = false;
                    } else if (!(activityEvent.activity instanceof q_2)) {
                        p_2.a().b();
                    }
                }
                return;
        }
    }
}
