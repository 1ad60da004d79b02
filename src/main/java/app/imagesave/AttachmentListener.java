/*
 * Callback for a ready media item, given by URI, type and name, or for a dismissal.
 */
package app.imagesave;

import android.net.Uri;

public interface AttachmentListener {
    void onMediaReady(Uri uri, String type, String name);

    void onDismiss();
}
