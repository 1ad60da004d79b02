package app.config2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gesture Listener implementation to dismiss a {@link Snackbar} when an action is done touching
 */
public final class SnackbarTouchListener implements View.OnTouchListener {

    public final Snackbar snackbar;

    public SnackbarTouchListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP dismisses, with event code 3. Returning false lets the view still handle
        // the touch as usual.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                snackbar.dismissWithEvent(3);
                return false;
        }
        return false;
    }
}
