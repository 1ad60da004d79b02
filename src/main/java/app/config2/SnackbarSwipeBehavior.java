/*
 * Touch events on the snackbar view update the shared manager, under its lock, before the base
 * swipe behavior sees them. Both timeout branches act only while this behavior's callback owns the
 * current slot, so touches on a queued or finished snackbar change no timeouts.
 */
package app.config2;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * A {@link SwipeDismissBehavior} for the {@link Snackbar} view that pauses the snackbar timeout
 * while the view is pressed and schedules it again when the touch ends or is cancelled.
 */
public final class SnackbarSwipeBehavior extends SwipeDismissBehavior<SnackbarLayout> {

    public final SnackbarCallback callback;

    public SnackbarSwipeBehavior(SnackbarHandlerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean s(View child) {
        // Returns true only for SnackbarLayout views.
        return child instanceof SnackbarLayout;
    }

    @Override
    public final boolean e(CoordinatorLayout parent, SnackbarLayout child, MotionEvent event) {
        // When parent.i is false for the event's truncated x and y, the timeout branches are
        // skipped but the event still reaches the base class.
        boolean xy = parent.i(child, (int) event.getX(), (int) event.getY());
        if (xy) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    SnackbarManager manager = SnackbarManager.getInstance();
                    synchronized (manager.lock) {
                        if (manager.current != null && manager.isCurrent(callback)) {
                            // The timeout message's obj is the record, so removing by that token
                            // cancels the pending dismissal and a held snackbar stays up.
                            manager.handler.removeCallbacksAndMessages(manager.current);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    SnackbarManager manager = SnackbarManager.getInstance();
                    synchronized (manager.lock) {
                        if (manager.current != null && manager.isCurrent(callback)) {
                            // Release or cancel restarts the full delay from the record's
                            // duration, not from the time that was left.
                            manager.scheduleTimeout(manager.current);
                        }
                    }
                    break;
                }
            }
        }
        // Always delegates to the base behavior, so swiping works whatever the timeout branches
        // did.
        return super.e(parent, child, event);
    }
}
