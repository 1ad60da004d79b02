/*
 * Deletes the issues.cache and conversations.cache files from the host context's cache directory,
 * then calls c with the host and then a on the subscriber. Each file is deleted only if it exists,
 * so a missing file is simply skipped. When the host has no context, nothing is deleted and
 * neither subscriber method is called.
 */
package migrations;

import android.annotation.SuppressLint;

import java.io.File;

import reactive.EventSource;

public class ClearCacheSubscriber implements EventSource {

    public final ChatHost cache;

    public ClearCacheSubscriber(ChatHost cache) {
        this.cache = cache;
    }

    @SuppressLint("NULL_DEREFERENCE")
    @Override
    public void subscribe(io.reactivex.internal.operators.observable.b_2.a_2 subscriber) {
        if (cache.context != null) {
            File cachedIssueFile = new File(cache.context.getCacheDir() + "/issues.cache");
            File cachedMessagesFile = new File(cache.context.getCacheDir() + "/conversations.cache");

            if (cachedIssueFile.exists()) {
                cachedIssueFile.delete();
            }
            if (cachedMessagesFile.exists()) {
                cachedMessagesFile.delete();
            }

            subscriber.c(cache);
            subscriber.a();
        }
    }

}
