/*
 * Starts the avatar lookup for a chat notification. When run, it does nothing if the message has
 * no avatar URL. Otherwise it hands the URL to BitmapUtils.f together with an AvatarBitmapCallback
 * built around this loader, so the callback receives the host, avatar view and notification view
 * that this loader holds.
 */
package chatnotification;

import android.content.Context;
import android.view.View;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;

import chatmodel.ChatMessage;
import imaging.AvatarBitmapCallback;

public final class AvatarLoader implements Runnable {
    public final TerminationManager host;
    public final ChatMessage model;
    public final CircularImageView avatarView;
    public final View view;

    public AvatarLoader(View view, ChatMessage chatMessage, TerminationManager terminationManager, CircularImageView circularImageView) {
        this.host = terminationManager;
        this.model = chatMessage;
        this.avatarView = circularImageView;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatMessage chatMessage = this.model;
        // A null URL leaves the avatar view as it is; no callback is created.
        if ((String) chatMessage.avatarUrl != null) {
            Context context = com.instabug.library.d_2.b();
            String avatarUrl = (String) chatMessage.avatarUrl;
            AssetEntity.AssetType assetType = AssetEntity.AssetType.IMAGE;
            BitmapUtils.f(context, avatarUrl, new AvatarBitmapCallback(this));
        }
    }
}
