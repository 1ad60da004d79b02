/*
 * Listener for the slide-out. b sets the view's a child, and its b child when visible, to alpha 1
 * before starting a chained call toward 0. c calls removeView2, which advances the manager's queue
 * and detaches the view.
 */
package app.config2;

import android.view.View;

import androidx.compose.ui.platform.r2_2;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import d3.j1_2;

/**
 * Hide Animation for {@link Snackbar}
 */
public final class SnackbarHideAnimation extends r2_2 {

    public final Snackbar snackbar;

    public SnackbarHideAnimation(Snackbar snackbar, int event) {
        this.snackbar = snackbar;
    }

    @Override
    public final void b() {
        SnackbarLayout view = snackbar.view;
        if (view.a != null) {
            view.a.setAlpha(1.0f);
            j1_2.a(view.a).a(0.0f).c(180)
                    .f(0).g();
        }
        // The b child is skipped unless visible, so a hidden child is not touched.
        if (view.b != null && view.b.getVisibility() == View.VISIBLE) {
            view.b.setAlpha(1.0f);
            j1_2.a(view.b).a(0.0f).c(180)
                    .f(0).g();
        }
    }

    @Override
    public final void c() {
        // Runs at the end of the slide-out, so the next queued snackbar is shown only after this
        // one has left.
        snackbar.removeView2();
    }
}
