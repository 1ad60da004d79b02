/*
 * Handles the reply button. It first clears the pending action and calls hideNotification(false).
 * Then, only if a snapshot is stored and the REPLIES feature is enabled, it opens a chat screen
 * chosen from the SessionsDiff held in that snapshot.
 */
package chatnotification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.x_2;
import com.instabug.library.p_2;

import java.util.List;

import chatintents.ChatIntentFactory;
import chatmodel.ChatItem;
import app.crash3.SdkHelper;

public final class ReplyClickListener implements View.OnClickListener {
    public final TerminationManager host;

    public ReplyClickListener(TerminationManager terminationManager) {
        this.host = terminationManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TerminationManager terminationManager = this.host;
        terminationManager.pendingAction = null;
        terminationManager.hideNotification(false);
        x_2 snapshot = terminationManager.snapshot;
        if (snapshot != null && SdkHelper.isFeatureEnabled("REPLIES")) {
            SessionsDiff diff = (SessionsDiff) snapshot.b;
            Context context = com.instabug.library.d_2.b();
            Intent intent;
            // Type 1 opens the chats list, and any other type opens the chat of the last item.
            // Items must therefore be non-empty here, or get(size - 1) throws
            // IndexOutOfBoundsException.
            if (diff.type != 1) {
                List items = diff.items;
                ChatItem chatItem = (ChatItem) items.get(items.size() - 1);
                if (context != null) {
                    intent = ChatIntentFactory.createChatIntent(context, chatItem.chatId);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting
                    // an activity from a context that is not an activity.
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                }
            } else if (context != null) {
                intent = ChatIntentFactory.createChatsIntent(context);
                intent.addFlags(268435456);
                context.startActivity(intent);
            }
            p_2.a().d = false;
        }
    }
}
