/*
 * Looks up a conversation row's views once from its root, so later binding avoids repeated
 * searches: the container, sender avatar and name, time, unread count, and message snippet.
 */
package chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.chat.R;
import com.instabug.library.ui.custom.CircularImageView;

public final class ConversationItemViews {

    public final LinearLayout container;
    public final CircularImageView senderAvatar;
    public final TextView senderName;
    public final TextView timeText;
    public final TextView unreadCountText;
    public final TextView snippetText;

    /**
     * A view missing from the root's layout leaves its field null. An id bound to a different view
     * type makes its cast throw ClassCastException.
     */
    public ConversationItemViews(View root) {
        this.container       = (LinearLayout)       root.findViewById(R.id.conversation_list_item_container);
        this.senderAvatar    = (CircularImageView)  root.findViewById(R.id.instabug_message_sender_avatar);
        this.senderName      = (TextView)           root.findViewById(R.id.instabug_txt_message_sender);
        this.timeText        = (TextView)           root.findViewById(R.id.instabug_txt_message_time);
        this.unreadCountText = (TextView)           root.findViewById(R.id.instabug_unread_messages_count);
        this.snippetText     = (TextView)           root.findViewById(R.id.instabug_txt_message_snippet);
    }
}
