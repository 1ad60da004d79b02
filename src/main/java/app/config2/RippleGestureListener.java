/*
 * Feeds gestures into a ripple view. Both single-tap callbacks are claimed by returning true. A
 * long press is passed to the ripple view's a method, and then b is called with true.
 */
package app.config2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.featuresrequest.ui.custom.IbFrRippleView;

/**
 * Extend {@link GestureDetector.SimpleOnGestureListener} class
 */
public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final IbFrRippleView rippleView;

    public RippleGestureListener(IbFrRippleView rippleView) {
        this.rippleView = rippleView;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent event) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // The default long-press handling runs first, and a then receives the same event before b.
        rippleView.a(e);
        rippleView.b(true);
    }
}
