/*
 * Runs the delayed task on the calling thread, but only while a ThreadExecutor instance exists.
 * Only OutOfMemoryError is caught and passed to ej_2.h; any other exception or error propagates to
 * the caller.
 */
package com.instabug.library.util.threading;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.DelayedTask;

/**
 * A runnable for running delayed task and handle running out of memory
 */
public final class DelayedTaskRunnable implements Runnable {
    public final Runnable task;

    public DelayedTaskRunnable(DelayedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (ThreadExecutor.getInstance() == null) {
            return;
        }
        try {
            task.run();
        } catch (OutOfMemoryError e) {
            ej_2.h("IBG-Core", "low memory, can't run delayed task", e);
        }
    }
}
