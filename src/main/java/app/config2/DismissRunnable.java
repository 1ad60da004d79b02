package app.config2;

/**
 * Runnable implementation to remove the {@link Snackbar} view from its parent.
 */
public final class DismissRunnable implements Runnable {

    /**
     * The listener's snackbar field is declared as Object and cast to Snackbar when run.
     */
    public final AttachStateListener listener;

    public DismissRunnable(AttachStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((Snackbar) listener.snackbar).removeView2();
    }
}
