/*
 * Handles the static Snackbar handler's messages on the main thread. What 0 shows a snackbar: an
 * unattached view may first get a swipe behavior, and is then added to the snackbar's parent. It
 * then receives attach and layout listeners and is animated in. What 1 dismisses it: a hidden or
 * swiped view is removed at once, otherwise the hide animation runs and removes it when it ends.
 */
package app.config2;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import d3.j1_2;
import d3.u2_2;

import listeners.SnackbarDismissListener;

/**
 * Handler callback implementation to manage {@link Snackbar} showing and dismissing messages.
 */
public final class SnackbarMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // show
                Snackbar snackbar = (Snackbar) message.obj;
                SnackbarLayout view = snackbar.view;
                // An already attached view is not added again; adding a child that has a parent
                // would throw.
                if (view.getParent() == null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Only CoordinatorLayout.f_2 params receive a SnackbarSwipeBehavior, the one
                    // that pauses the timeout while the view is pressed.
                    if (layoutParams instanceof CoordinatorLayout.f_2) {
                        SwipeDismissBehavior behavior = new SnackbarSwipeBehavior(snackbar.callback);
                        // Each value is clamped into 0 to 1; 0.1 and 0.6 are already inside, so f
                        // gets 0.1 and g gets 0.6.
                        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
                        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
                        behavior.d = 0;
                        behavior.b = new SnackbarDismissListener(snackbar);
                        ((CoordinatorLayout.f_2) layoutParams).b(behavior);
                    }
                    snackbar.parent.addView(view);
                }
                // A new attach listener is set on every show message, even for a view that was
                // already attached.
                view.setOnAttachStateChangeListener(
                        new AttachStateListener(snackbar));
                if (j1_2.g_2.c(view)) {
                    snackbar.animateIn();
                } else {
                    view.setOnLayoutChangeListener(
                            new LayoutChangeListener(snackbar));
                }
                return true;
            case 1:
                // dismiss
                Snackbar snackbar2 = (Snackbar) message.obj;
                int event = message.arg1;
                SnackbarLayout view2 = snackbar2.view;
                // a drag state other than idle means the view is being swiped
                boolean swiping = false;
                ViewGroup.LayoutParams params = view2.getLayoutParams();
                if (params instanceof CoordinatorLayout.f_2) {
                    CoordinatorLayout.c_2 viewBehavior = ((CoordinatorLayout.f_2) params).a;
                    if (viewBehavior instanceof SwipeDismissBehavior) {
                        l3.b_2 dragHelper = ((SwipeDismissBehavior) viewBehavior).a;
                        // A missing drag helper counts as state 0, so the view is treated as not
                        // swiping.
                        swiping = (dragHelper != null ? dragHelper.a : 0) != 0;
                    }
                }
                // Skipping the slide-out still calls removeView2, so the manager's queue advances
                // just as after an animated hide.
                if (view2.getVisibility() != View.VISIBLE || swiping) {
                    snackbar2.removeView2();
                    return true;
                }
                // The chained call gets minus the view height, the shared interpolator, 250 and a
                // SnackbarHideAnimation whose end callback removes the view.
                u2_2 h = j1_2.a(view2)
                        .h(-view2.getHeight());
                h.d(Snackbar.interpolator);
                h.c(250L);
                h.e(new SnackbarHideAnimation(snackbar2, event));
                h.g();
                return true;
            default:
                // Unknown message codes are not handled.
                return false;
        }
    }

}
