/*
 * Turns each onChanged flag into a handler message with what 1 and the boxed Boolean, so that the
 * ConnectionManager handles the change on its handler's thread rather than the caller's.
 */
package app.apiclient;

import android.os.Handler;

public final class SignalCallback implements Snapshot.Callback {
    public final ConnectionManager client;

    public SignalCallback(ConnectionManager connectionManager) {
        this.client = connectionManager;
    }

    @Override
    public final void onChanged(boolean z) {
        ConnectionManager connectionManager = this.client;
        Handler handler = connectionManager.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(z)));
    }
}
