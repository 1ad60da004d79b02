/*
 * Runs a continuation that itself returns a task, then ties the ContinuationTask's result source
 * to that returned task. An exception from the continuation, or a null returned task, fails the
 * result source at once. Otherwise the same ContinuationTask is registered as success, failure and
 * cancel listener on the returned task, and it settles the source later on the callback executor.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ChainedContinuationRunnable implements Runnable {
    public final Task owner;
    public final ContinuationTask task;

    public ChainedContinuationRunnable(ContinuationTask continuationTask, Task completedTask) {
        this.task = continuationTask;
        this.owner = completedTask;
    }

    @Override
    public final void run() {
        Task next;
        try {
            next = (Task) this.task.continuation.then(this.owner);
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.task.resultSource.setException((Exception) e.getCause());
                return;
            }
            this.task.resultSource.setException(e);
            return;
        } catch (Exception e2) {
            this.task.resultSource.setException(e2);
            return;
        }
        if (next == null) {
            this.task.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three listeners are registered so the result source is settled whichever way the
        // returned task ends.
        next.addOnSuccessListener(TaskExecutors.callbackExecutor, this.task);
        next.addOnFailureListener(TaskExecutors.callbackExecutor, this.task);
        next.addOnCanceledListener(TaskExecutors.callbackExecutor, this.task);
    }
}
