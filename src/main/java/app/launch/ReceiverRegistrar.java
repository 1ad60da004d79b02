/*
 * A Runnable that dispatches on kind, casting target and argument per case. Kind 1 attaches
 * battery and power-save broadcast receivers to an activity. Any battery receiver still referenced
 * from the activity state is unregistered first. Fresh receivers are then created, registered for
 * the battery-changed and power-save-mode-changed broadcasts, and stored in the state as weak
 * references. Kinds other than 0 and 1 pass the target context and argument list to ChatPlugin.a.
 */
package app.launch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.callbacks.BatteryReceiver;
import app.callbacks.PowerSaveReceiver;
import app.debug.DebugLogger;
import crashes.Logger;
import app.state.ActivityStateNew;
import com.instabug.chat.ChatPlugin;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public final class ReceiverRegistrar implements Runnable {
    public final int kind;

    public final Object target;

    public final Object argument;

    public ReceiverRegistrar(int kind, Object target, Object argument) {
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
                // Replaces any previous battery receiver, then registers battery and power-save receivers.
                ActivityStateNew activityStateNew = (ActivityStateNew) target;
                // The activity serves as the Context for every registerReceiver call; a null
                // activity skips all registration.
                Context context = (Activity) argument;
                if (context != null) {
                    Reference reference2 = activityStateNew.batteryReceiverRef;
                    // A weak reference's receiver may already have been cleared, so it is
                    // unregistered only while the referent still exists.
                    if (reference2 != null && reference2.get() != null) {
                        try {
                            context.unregisterReceiver((BroadcastReceiver) activityStateNew.batteryReceiverRef.get());
                        } catch (Exception e) {
                            // A failure to unregister is logged and does not stop the new receiver
                            // from being registered.
                            Logger.log(0, "couldn't unregister Receiver", e);
                        }
                    }
                    BatteryReceiver batteryReceiver = new BatteryReceiver(activityStateNew);
                    DebugLogger debugLogger = batteryReceiver.logger;
                    String str3;
                    try {
                        // The registered flag is set only after registerReceiver returns, so a
                        // registration that throws leaves it unchanged and is only logged.
                        if (batteryReceiver.registered) {
                            str3 = "BatteryLevelChangeBroadcast is already registered. Skipping re-registering";
                        } else {
                            context.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                            batteryReceiver.registered = true;
                            str3 = "batteryLevelReceiver registered on " + context.toString();
                        }
                        // getClass forces a null check on the logger; the log call itself is
                        // static.
                        debugLogger.getClass();
                        DebugLogger.log(str3);
                    } catch (Exception e2) {
                        debugLogger.getClass();
                        DebugLogger.log("Error: " + e2.getMessage() + "While registering battery level receiver");
                    }
                    // The reference is stored whether or not registration succeeded, and holding
                    // it weakly lets the receiver be garbage-collected.
                    activityStateNew.batteryReceiverRef = new WeakReference(batteryReceiver);
                }
                // This repeats the battery steps, except that no earlier power-save receiver is
                // unregistered first.
                if (context != null) {
                    PowerSaveReceiver powerSaveReceiver = new PowerSaveReceiver(activityStateNew);
                    DebugLogger debugLogger2 = powerSaveReceiver.logger;
                    String str4;
                    try {
                        if (powerSaveReceiver.registered) {
                            str4 = "PowerSaveModeBroadcast is already registered. Skipping re-registering";
                        } else {
                            context.registerReceiver(powerSaveReceiver, new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
                            powerSaveReceiver.registered = true;
                            str4 = "PowerSaveModeReceiver registered on " + context.toString();
                        }
                        debugLogger2.getClass();
                        DebugLogger.log(str4);
                    } catch (Exception e3) {
                        debugLogger2.getClass();
                        DebugLogger.log("Error: " + e3.getMessage() + "While registering power saver mode receiver");
                    }
                    activityStateNew.powerSaveReceiverRef = new WeakReference(powerSaveReceiver);
                    return;
                }
                return;
            default:
                // The target must be a Context and the argument a List, or the casts throw
                // ClassCastException.
                ChatPlugin.a((Context) target, (List) argument);
                return;
        }
    }
}
