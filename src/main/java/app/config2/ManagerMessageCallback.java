/*
 * Runs on the main looper for the manager's handler. A message with what 0 carries the record
 * whose display delay has elapsed, and that record is dismissed with event 2.
 */
package app.config2;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that dismisses a {@link Snackbar} when its timeout expires.
 */
public final class ManagerMessageCallback implements Handler.Callback {

    public final SnackbarManager manager;

    public ManagerMessageCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
                synchronized (manager.lock) {
                    // A record no longer in either slot is ignored, so a timeout that was not
                    // cancelled cannot dismiss a newer snackbar.
                    if (manager.current == snackbarRecord || manager.next == snackbarRecord) {
                        SnackbarManager.dispatchDismiss(snackbarRecord, 2);
                    }
                }
                return true;
        }
        // Other message codes are left unhandled.
        return false;
    }

}
