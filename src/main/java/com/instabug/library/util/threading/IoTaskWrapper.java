package com.instabug.library.util.threading;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

/**
 * A wrapper for I/O-bound tasks. Along with running the tasks, this wrapper logs exceptions thrown by them.
 */
public final class IoTaskWrapper implements Runnable {
    public final Runnable delegate;

    public IoTaskWrapper(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        Runnable task = delegate;
        // The task is skipped entirely when no ThreadExecutor instance exists. Every Throwable is
        // logged and swallowed, and an out-of-memory error gets its own message.
        if (ThreadExecutor.getInstance() != null) {
            try {
                task.run();
            } catch (Throwable th) {
                if (th instanceof OutOfMemoryError) {
                    ej_2.h("IBG-Core", "low memory, can't run i/o task", th);
                } else {
                    ej_2.h("IBG-Core", "Error while running IO task", th);
                }
            }
        }
    }
}
