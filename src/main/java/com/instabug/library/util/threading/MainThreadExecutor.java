/*
 * Posts each command to a main-looper Handler, so commands run later on the UI thread, in post
 * order, even when submitted from that thread.
 */
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executes tasks in the UI thread.
 */
public final class MainThreadExecutor implements Executor {

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
