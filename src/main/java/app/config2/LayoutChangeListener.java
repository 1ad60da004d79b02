package app.config2;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * Layout Change Listener implementation for the {@link Snackbar}
 */
public final class LayoutChangeListener implements SnackbarLayout.b_2 {

    /**
     * The snackbar shown by this listener once layout gives its view a size.
     */
    public final Snackbar snackbar;

    public LayoutChangeListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
