/*
 * Listener for the slide-in. b sets the view's a child, and its b child when visible, to alpha 0
 * before a chained call toward 1. c starts the display timeout only if this snackbar still owns
 * the current slot.
 */
package app.config2;

import android.view.View;

import androidx.compose.ui.platform.r2_2;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import d3.j1_2;

/**
 * Show Animation for {@link Snackbar}
 */
public final class SnackbarShowAnimation extends r2_2 {

    public final Snackbar snackbar;

    public SnackbarShowAnimation(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void b() {
        SnackbarLayout view = snackbar.view;
        if (view.a != null) {
            view.a.setAlpha(0.0f);
            j1_2.a(view.a).a(1.0f)
                    .c(180).f(70).g();

        }
        if (view.b != null && view.b.getVisibility() == View.VISIBLE) {
            view.b.setAlpha(0.0f);
            j1_2.a(view.b).a(1.0f)
                    .c(180).f(70).g();
        }
    }

    @Override
    public final void c() {
        // Start the timeout once the snackbar is fully shown
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarHandlerCallback callback = snackbar.callback;
        synchronized (manager.lock) {
            SnackbarRecord current = manager.current;
            // A snackbar dismissed or replaced during its slide-in gets no timeout, because
            // isCurrent no longer matches its callback.
            if (current != null && manager.isCurrent(callback)) {
                // scheduleTimeout clears any earlier timeout for this record before posting the
                // new delay.
                manager.scheduleTimeout(current);
            }
        }
    }
}
