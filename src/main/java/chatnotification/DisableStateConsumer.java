/*
 * Hides the chat notification when the received InstabugState is DISABLED, using the same steps as
 * the dismiss button: clear the pending action, call hideNotification(true), then call a() on the
 * host's snapshot if one is set. Other states are ignored.
 */
package chatnotification;

import com.google.android.gms.internal.measurement.x_2;
import com.instabug.library.InstabugState;

import reactive.Consumer2;

public final class DisableStateConsumer implements Consumer2 {
    public final TerminationManager host;

    public DisableStateConsumer(TerminationManager terminationManager) {
        this.host = terminationManager;
    }

    @Override // reactive.Consumer2
    public final void accept(Object obj) {
        if ((InstabugState) obj == InstabugState.DISABLED) {
            TerminationManager terminationManager = this.host;
            terminationManager.pendingAction = null;
            terminationManager.hideNotification(true);
            x_2 snapshot = terminationManager.snapshot;
            if (snapshot != null) {
                snapshot.a();
            }
        }
    }
}
