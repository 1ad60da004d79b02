/*
 * Process-wide coordinator holding at most one current and one next snackbar record, guarded by
 * lock. Its main-looper handler carries delayed timeout messages whose obj is the record itself.
 * getInstance lazily creates the single instance. dispatchDismiss reaches a record's callback
 * through its weak reference.
 */
package app.config2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {

    // guarded by lock
    public SnackbarRecord current;
    public SnackbarRecord next;

    public final Object lock;
    public static SnackbarManager instance;
    public final Handler handler;

    public SnackbarManager() {
        lock = new Object();
        handler = new Handler(Looper.getMainLooper(), new ManagerMessageCallback(this));
    }

    /**
     * Get the shared instance
     */
    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false without dismissing anything when the callback has already been collected.
     */
    public static boolean dispatchDismiss(SnackbarRecord record, int event) {
        final SnackbarCallback callback = record.callback.get();
        if (callback != null) {
            callback.dismiss(event);
            return true;
        }
        return false;
    }

    /**
     * Schedule a timeout
     */
    public final void scheduleTimeout(SnackbarRecord r) {
        // a duration of -2 never times out
        if (r == null || r.duration == -2) {
            return;
        }
        int delay;
        // Positive durations are milliseconds used as given. -1 gives 1500 ms, and any other
        // non-positive value, such as 0, gives 2750 ms.
        if (r.duration > 0) {
            delay = r.duration;
        } else if (r.duration == -1) {
            delay = 1500;
        } else {
            delay = 2750;
        }
        // Pending messages tagged with this record are removed first, so rescheduling restarts the
        // delay instead of queueing a second timeout.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), delay);
    }

    /**
     * Is the current record intended for callback
     */
    public final boolean isCurrent(SnackbarCallback callback) {
        // Compares by identity and returns false if either side is null or the weak reference was
        // cleared.
        return current != null && callback != null && current.callback.get() == callback;
    }

}
