/*
 * Handles the dismiss button by clearing the host's pending action and calling
 * hideNotification(true). It then calls a() on the stored snapshot, and skips that call when no
 * snapshot is set.
 */
package chatnotification;

import android.view.View;

import com.google.android.gms.internal.measurement.x_2;

public final class DismissClickListener implements View.OnClickListener {
    public final TerminationManager host;

    public DismissClickListener(TerminationManager terminationManager) {
        this.host = terminationManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TerminationManager terminationManager = this.host;
        terminationManager.pendingAction = null;
        terminationManager.hideNotification(true);
        x_2 snapshot = terminationManager.snapshot;
        if (snapshot != null) {
            snapshot.a();
        }
    }
}
