/*
 * Turns manager decisions into messages on the shared Snackbar handler. show posts what 0 and
 * dismiss posts what 1 with the event in arg1, so both take effect later on the main thread.
 */
package app.config2;

/**
 * Callback implementation to manage {@link Snackbar} showing and dismissing messages.
 */
public final class SnackbarHandlerCallback implements SnackbarCallback {

    public final Snackbar snackbar;

    public SnackbarHandlerCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void show() {
        Snackbar.handler.sendMessage(Snackbar.handler.obtainMessage(0, snackbar));
    }

    @Override
    public final void dismiss(int event) {
        Snackbar.handler.sendMessage(Snackbar.handler.obtainMessage(1, event, 0, snackbar));
    }
}
