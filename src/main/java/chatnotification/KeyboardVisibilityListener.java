/*
 * Checks on every global layout pass whether the soft keyboard is open and records the result on
 * the host. When the keyboard is judged closed, a show is pending and the notification is not yet
 * shown, it calls TerminationManager.showPending so the deferred notification appears.
 */
package chatnotification;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TerminationManager host;
    public final Activity activity;

    public KeyboardVisibilityListener(TerminationManager terminationManager, Activity activity) {
        this.host = terminationManager;
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        Activity activity = this.activity;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = activity.getWindow().getDecorView().getRootView().getHeight();
        // rect.bottom is the lowest visible pixel of the window. With a root height of 2000 and a
        // bottom of 1400, 600 px are hidden, which is above the threshold of 300, so the keyboard
        // counts as open.
        double hiddenHeight = height - rect.bottom;
        // The keyboard counts as open when it covers more than 15% of the root view
        double threshold = height * 0.15d;
        TerminationManager terminationManager = this.host;
        if (hiddenHeight > threshold) {
            terminationManager.keyboardVisible = true;
        } else {
            terminationManager.keyboardVisible = false;
            if (terminationManager.pendingShow && !terminationManager.shown) {
                TerminationManager.showPending(terminationManager);
            }
        }
    }
}
