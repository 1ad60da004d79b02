/*
 * Makes the notification view visible, animates it to its target y and marks the host as shown.
 * When the host's view reference is empty or there is no current activity, nothing happens and
 * shown stays unchanged.
 */
package chatnotification;

import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.Reference;

import app.crash3.SdkHelper;
import util.SnapshotStorage;

public final class ShowButtonRunnable implements Runnable {
    public final TerminationManager host;

    public ShowButtonRunnable(TerminationManager terminationManager) {
        this.host = terminationManager;
    }

    @Override // java.lang.Runnable
    @SuppressLint({"ERADICATE_PARAMETER_NOT_NULLABLE"})
    public final void run() {
        View view;
        TerminationManager terminationManager = this.host;
        Reference<View> reference = terminationManager.viewReference;
        if (reference != null) {
            view = reference.get();
        } else {
            view = null;
        }
        if (view != null && SdkHelper.getCurrentActivity() != null) {
            int topOffset = SnapshotStorage.getTopOffset(SdkHelper.getCurrentActivity());
            int height = view.getHeight();
            // The target y is topOffset minus (bottom offset plus view height). With top 100,
            // bottom 50 and height 200, the view animates to y = -150.
            int bottomOffset = SnapshotStorage.getBottomOffset(SdkHelper.getCurrentActivity()) + height;
            // setListener(null) below removes any listener left on the view's animator by an
            // earlier animation, so an earlier end listener cannot hide the view when this
            // animation finishes.
            view.setVisibility(0);
            // Slide the view up into its visible position
            view.animate().y(topOffset - bottomOffset).setListener(null).start();
            terminationManager.shown = true;
        }
    }
}
