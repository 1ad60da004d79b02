/*
 * Returns the task's result, or null when the task is null or throws. A thrown Throwable is
 * reported to ErrorReporter, and an OutOfMemoryError also goes to onOutOfMemory. Callers therefore
 * cannot tell a null result from a failure.
 */
package com.instabug.library.util.threading;

import app.safe.ResultTask;
import diagnostics.ErrorReporter;

import java.util.concurrent.Callable;

public final class SafeCallable implements Callable {
    public final ResultTask task;

    public SafeCallable(ResultTask task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        ResultTask task = this.task;
        if (task != null) {
            try {
                return task.run();
            } catch (Throwable th) {
                ErrorReporter.report(th);
                if (th instanceof OutOfMemoryError) {
                    ErrorReporter.onOutOfMemory((OutOfMemoryError) th);
                }
            }
        }
        return null;
    }
}
