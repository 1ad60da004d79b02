/*
 * Attaches a view to an activity's window and schedules its positioning: run detaches the view
 * from any current parent, adds it to the window's decor view with the given layout parameters,
 * then posts the PositionRunnable to run 100 ms later.
 */
package chatnotification;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AddViewRunnable implements Runnable {
    public final View view;
    public final Activity activity;
    public final FrameLayout.LayoutParams layoutParams;
    public final PositionRunnable dismissRunnable;

    public AddViewRunnable(View view, Activity activity, FrameLayout.LayoutParams layoutParams, PositionRunnable positionRunnable) {
        this.view = view;
        this.activity = activity;
        this.layoutParams = layoutParams;
        this.dismissRunnable = positionRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.view;
        // A view can have only one parent, and adding it while it is still attached elsewhere
        // throws IllegalStateException.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ((ViewGroup) this.activity.getWindow().getDecorView()).addView(view, this.layoutParams);
        view.postDelayed(this.dismissRunnable, 100L);
    }
}
