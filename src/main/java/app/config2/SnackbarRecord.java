package app.config2;

import java.lang.ref.WeakReference;

/**
 * Record of a {@link Snackbar} tracked by the {@link SnackbarManager}.
 */
public final class SnackbarRecord {

    /**
     * A value above 0 is a timeout in ms; -1 waits 1500 ms, -2 never times out, and any other
     * value waits 2750 ms.
     */
    public int duration;
    /**
     * A weak reference, so a queued record does not keep a discarded snackbar alive.
     */
    public final WeakReference<SnackbarCallback> callback;

    public SnackbarRecord(int duration, SnackbarHandlerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }

   }
