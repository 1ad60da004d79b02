/*
 * Gives a conversation list row a spoken description. It starts from the framework's default node
 * setup, then picks a localized text naming the sender when one exists. The row is found by
 * indexing the shared state's chat list with the position given at construction.
 */
package chat;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.chat.R;

import e3.y_2;

import app.crash3.SdkHelper;

import app.instabug.support.LocalizationUtils;

import model.ChatState;

public final class ConversationAccessibilityDelegate extends d3.a_2 {

    public final ConversationState state;
    public final int position;
    public final View itemView;

    /**
     * The position must index a chat in state.chats when d runs, and each entry must be a
     * ChatState.
     */
    public ConversationAccessibilityDelegate(
            ConversationState state, int position, View itemView) {
        this.state    = state;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void d(View view, y_2 info) {
        // The wrapper's underlying platform node is passed to the default setup before the
        // description is chosen.
        AccessibilityNodeInfo nodeInfo = info.a;
        a_5.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        String content;
        // A sender name fills the "with name" format string, and a null name falls back to the
        // generic description.
        if (((ChatState) state.chats.get(position)).getSenderName() != null) {
            content = String.format(
                    LocalizationUtils.getLocalizedString(
                            R.string.ibg_chat_conversation_with_name_content_description,
                            itemView.getContext(), SdkHelper.getLocale(itemView.getContext()), null),
                    ((ChatState) state.chats.get(position)).getSenderName());
        } else {
            content = LocalizationUtils.getLocalizedString(
                    R.string.ibg_chat_conversation_content_description,
                    itemView.getContext(), SdkHelper.getLocale(itemView.getContext()), null);
        }
        info.j(content);
    }
}
