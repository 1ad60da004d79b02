/*
 * Hands the wrapped task to the computation executor, so the task itself runs there and not on
 * this thread. Nothing happens when no ThreadExecutor instance exists. An OutOfMemoryError while
 * submitting goes to ej_2.h; other errors propagate.
 */
package com.instabug.library.util.threading;

import com.google.android.gms.internal.firebase_auth_api.ej_2;

import apiclient.ApiTask;

/**
 * A runnable that hands a computation task to the computation executor
 */
public final class ComputationTaskRunnable implements Runnable {

    public final Runnable task;

    public ComputationTaskRunnable(ApiTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (ThreadExecutor.getInstance() == null) {
            return;
        }
        try {
            ThreadExecutor.getExecutors().computationExecutor.execute(task);
        } catch (OutOfMemoryError e) {
            ej_2.h("IBG-Core", "low memory, can't run computation task", e);
        }
    }
}
