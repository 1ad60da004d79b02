/*
 * A host view that shows a conversation list or an empty state.
 */
package chat;

import java.util.ArrayList;

import ui.ViewHost;

public interface ConversationsView extends ViewHost {

    void showConversations(ArrayList items);

    void showEmptyState();

    boolean hasConversations();
}
