/*
 * Click handler for an action entry in a chat row. On click it sends the item's action value to
 * the holder's host, which it treats as a ChatFragment, and sends the label instead when the value
 * is null.
 */
package app.voice;

import android.view.View;

import app.model.ActionItem;

public final class ActionClickListener implements View.OnClickListener {
    public final ChatViewHolder host;
    public final ActionItem item;

    public ActionClickListener(ChatViewHolder chatViewHolder, ActionItem actionItem) {
        this.host = chatViewHolder;
        this.item = actionItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatHost chatHost = this.host.host;
        // With no host attached the click is dropped. When both value and label are null, nothing
        // is sent.
        if (chatHost != null) {
            ActionItem actionItem = this.item;
            if (actionItem.actionValue != null) {
                ((ChatFragment) chatHost).handleAction(actionItem.actionValue);
            } else if (actionItem.label != null) {
                ((ChatFragment) chatHost).handleAction(actionItem.label);
            }
        }
    }
}
