/*
 * A Runnable whose branch is chosen by kind, with target and argument cast to different types in
 * each case. Kind 1 unregisters the power-save and battery receivers that an activity state holds
 * through references, clearing each reference once its receiver has been unregistered. Any kind
 * other than 0 and 1 runs a given runnable at background thread priority, logging any throwable
 * instead of propagating it.
 */
package app.launch;

import android.app.Activity;

import app.callbacks.BatteryReceiver;
import app.callbacks.PowerSaveReceiver;
import app.state.ActivityStateNew;
import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.util.threading.j_2;

import java.lang.ref.Reference;

public final class CallbackRunner implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    public CallbackRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.compose.ui.platform.c_2.f(target);
                throw null;
            case 1:
                // Unregisters the power-save and battery receivers held for the activity.
                ActivityStateNew activityStateNew = (ActivityStateNew) target;
                Activity activity = (Activity) argument;
                // A null activity skips both unregister steps; the second null check returns
                // before the battery reference is read.
                if (activity != null) {
                    Reference reference = activityStateNew.powerSaveReceiverRef;
                    if (reference != null) {
                        PowerSaveReceiver powerSaveReceiver = (PowerSaveReceiver) reference.get();
                        if (powerSaveReceiver != null) {
                            powerSaveReceiver.unregister(activity);
                            // The reference is cleared only after a live receiver is unregistered;
                            // a reference whose receiver is already gone is left in place.
                            activityStateNew.powerSaveReceiverRef = null;
                        }
                    }
                }
                if (activity == null) {
                    return;
                }
                Reference reference3 = activityStateNew.batteryReceiverRef;
                if (reference3 != null) {
                    BatteryReceiver batteryReceiver2 = (BatteryReceiver) reference3.get();
                    if (batteryReceiver2 != null) {
                        batteryReceiver2.unregister(activity);
                        activityStateNew.batteryReceiverRef = null;
                        return;
                    }
                    return;
                }
                return;
            default:
                com.instabug.library.util.threading.j_2 threadRunner = (com.instabug.library.util.threading.j_2) target;
                Runnable runnable = (Runnable) argument;
                // This dereferences the runner, so a null target throws NullPointerException
                // before the task runs.
                threadRunner.getClass();
                try {
                    // Priority 10 is Process.THREAD_PRIORITY_BACKGROUND, which lowers this
                    // thread's priority before the task runs.
                    android.os.Process.setThreadPriority(10);
                    runnable.run();
                    return;
                } catch (Throwable th) {
                    // Every throwable from the runnable, including Errors, is swallowed after
                    // being logged under the IBG-Core tag.
                    ej_2.g("IBG-Core", "new thread threw an exception" + th);
                    return;
                }
        }
    }
}
