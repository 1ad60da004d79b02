package app.config2;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Attach State Change Listener implementation for the {@link Snackbar}
 */
public final class AttachStateListener implements SnackbarLayout.a_2 {

    /**
     * Declared as Object; DismissRunnable casts it to Snackbar.
     */
    public final Object snackbar;

    public AttachStateListener(Object snackbar) {
        this.snackbar = snackbar;
    }
}
