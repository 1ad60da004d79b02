/*
 * Consumer that applies a chat id change to the presenter's state. When the state's current id
 * equals the update's old id, the state takes the new id and each of its items is given that id
 * too.
 */
package app.voice;

import app.functions.Consumer2;
import app.model.ChatItem;
import app.model.ChatState;
import app.state.ChatUpdate;

public final class SyncStateConsumer implements Consumer2 {
    public final ChatPresenter presenter;

    public SyncStateConsumer(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ChatUpdate chatUpdate = (ChatUpdate) obj;
        ChatPresenter chatPresenter = this.presenter;
        ChatState chatState = chatPresenter.state;
        // An update for a different chat is ignored. equals is called on the state's id, so that
        // id must be non-null.
        if (chatState.chatId.equals(chatUpdate.oldChatId)) {
            ChatState chatState2 = chatPresenter.state;
            chatState2.chatId = chatUpdate.newChatId;
            // For example, with old id A and new id B, the state and every item end up holding B,
            // so items stay consistent with their chat.
            for (int i = 0; i < chatState2.items.size(); i++) {
                ((ChatItem) chatState2.items.get(i)).chatId = chatState2.chatId;
            }
        }
    }
}
