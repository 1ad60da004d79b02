package app.config2;

/**
 * Callback implementation that the {@link Snackbar} sends events to.
 */
public interface SnackbarCallback {

    /**
     * Called to show a {@link Snackbar}.
     */
    public void show();

    /**
     * Called to dismiss a {@link Snackbar}.
     *
     * @param event the event that caused the dismiss
     */
    public void dismiss(int event);
}
