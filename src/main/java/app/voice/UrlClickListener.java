/*
 * Click handler for a link in a chat row. It opens the item's URL with an ACTION_VIEW intent,
 * started from the holder's host, which it treats as a ChatFragment.
 */
package app.voice;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.LinkItem;

public final class UrlClickListener implements View.OnClickListener {
    public final ChatViewHolder host;
    public final LinkItem item;

    public UrlClickListener(ChatViewHolder chatViewHolder, LinkItem linkItem) {
        this.host = chatViewHolder;
        this.item = linkItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatHost chatHost = this.host.host;
        String str = this.item.url;
        ChatFragment chatFragment = (ChatFragment) chatHost;
        chatFragment.getClass();
        // Any exception from building or starting the intent is caught and passed to a helper with
        // a message holding the URL and the tag IBG-BR. This includes the case where no app can
        // handle the link, and a failed click does not propagate out of onClick.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            chatFragment.startActivity(intent);
        } catch (Exception e) {
            com.instabug.bug.view.reporting.i_2.a(e,
                    androidx.activity.result.b_2.c("Unable to view this url ", str, "\nError message: "), "IBG-BR");
        }
    }
}
