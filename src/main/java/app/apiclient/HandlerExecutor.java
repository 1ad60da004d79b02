/*
 * Adapts a LooperHandler to Executor so each submitted Runnable is queued on that handler's looper
 * and never runs inline on the calling thread.
 */
package app.apiclient;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.handler.LooperHandler;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(LooperHandler handler) {
        this.handler = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
