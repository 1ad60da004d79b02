package com.instabug.library.util.threading;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import tasks.Task;

/**
 * A wrapper for a simple {@link Runnable}
 * that logs an {@link OutOfMemoryError} instead of letting it propagate
 */
public final class TaskRunnable implements Runnable {

    public final Runnable task;

    public TaskRunnable(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (ThreadExecutor.getInstance() == null) {
            return;
        }
        // Skips the task when no ThreadExecutor exists. Exceptions other than OutOfMemoryError
        // still propagate.
        try {
            task.run();
        } catch (OutOfMemoryError e) {
            ej_2.h("IBG-Core", "low memory, can't run task", e);
        }
    }
}
