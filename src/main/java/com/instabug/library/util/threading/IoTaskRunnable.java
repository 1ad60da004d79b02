/*
 * Does nothing when no ThreadExecutor instance exists. Every Throwable from the task is caught and
 * passed to ej_2.h, with its own message for OutOfMemoryError, so a failing task never propagates
 * to the thread running it.
 */
package com.instabug.library.util.threading;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

/**
 * Runs an I/O task and logs any error it throws.
 */
public final class IoTaskRunnable implements Runnable {
    public final Runnable task;

    public IoTaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (ThreadExecutor.getInstance() == null) {
            return;
        }
        try {
            task.run();
        } catch (Throwable t) {
            if (t instanceof OutOfMemoryError) {
                ej_2.h("IBG-Core", "low memory, can't run i/o task", t);
            } else {
                ej_2.h("IBG-Core", "Error while running IO task", t);
            }
        }
    }
}
