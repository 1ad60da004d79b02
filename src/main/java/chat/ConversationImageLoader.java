/*
 * Runs as a task that loads the image for a conversation's latest item into a row's views. It
 * reads the latest item's file path and, only when a path exists, passes it to BitmapUtils.f with
 * a callback adapter wrapping the view holder.
 */
package chat;

import android.content.Context;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;

import app.location.CallbackAdapter;

import model.ChatItem;
import model.ChatState;

public final class ConversationImageLoader implements Runnable {

    public final ConversationState    state;
    public final ChatState            conversation;
    public final Context              context;
    public final ConversationItemViews viewHolder;

    public ConversationImageLoader(
            ConversationState state, ChatState conversation,
            Context context, ConversationItemViews viewHolder) {
        this.state        = state;
        this.conversation = conversation;
        this.context      = context;
        this.viewHolder   = viewHolder;
    }

    @Override public void run() {
        // fails fast when no state is attached
        state.getClass();

        ChatItem latestItem = conversation.getLatestItem();
        String filePath = null;
        // Skips loading when there is no latest item or it has no file path.
        if ((latestItem != null ? latestItem.filePath : null) != null) {
            // The latest item is read a second time and null-checked again rather than reused.
            ChatItem item = conversation.getLatestItem();
            filePath = item != null ? item.filePath : null;
            AssetEntity.AssetType type = AssetEntity.AssetType.IMAGE;
            BitmapUtils.f(context, filePath,
                    new CallbackAdapter(4, viewHolder));
        }
    }
}
