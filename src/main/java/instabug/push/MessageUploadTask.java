/*
 * Syncs messages and then uploads the sent ones when com.instabug.library.d_2.b() returns
 * non-null; any exception is caught and logged with its message, otherwise the null result is
 * logged instead.
 */
package instabug.push;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

import helper.InstabugHelper;

public final class MessageUploadTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        if (com.instabug.library.d_2.b() != null) {
            try {
                Snapshot.syncMessages();
                Snapshot.uploadMessages(InstabugHelper.getSentMessages());
                return;
            } catch (Exception e) {
                ej_2.h("", "Error " + e.getMessage() + " occurred while uploading messages", e);
                return;
            }
        }
        ej_2.g("", "Context was null while uploading messages");
    }
}
