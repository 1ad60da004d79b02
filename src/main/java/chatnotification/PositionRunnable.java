/*
 * Sets the notification view's y to the current activity's top offset, then passes the message to
 * TerminationManager.showChatNotification. AddViewRunnable posts this runnable 100 ms after adding
 * the view to the window.
 */
package chatnotification;

import android.view.View;

import java.lang.ref.Reference;

import chatmodel.ChatMessage;
import app.crash3.SdkHelper;
import util.SnapshotStorage;

public final class PositionRunnable implements Runnable {
    public final TerminationManager host;
    public final ChatMessage data;

    public PositionRunnable(TerminationManager terminationManager, ChatMessage chatMessage) {
        this.host = terminationManager;
        this.data = chatMessage;
    }

    public final void applyPosition() {
        View view;
        TerminationManager terminationManager = this.host;
        Reference<View> reference = terminationManager.viewReference;
        if (reference != null) {
            view = reference.get();
        } else {
            view = null;
        }
        if (view != null && SdkHelper.getCurrentActivity() != null) {
            view.setY(SnapshotStorage.getTopOffset(SdkHelper.getCurrentActivity()));
        }
        // This call runs even when the view or the current activity is missing; in that case only
        // the positioning is skipped.
        TerminationManager.showChatNotification(terminationManager, this.data);
    }

    @Override // java.lang.Runnable
    public final void run() {
        applyPosition();
    }
}
