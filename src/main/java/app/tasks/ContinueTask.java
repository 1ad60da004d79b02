/*
 * Runs a value-returning continuation on the executor chosen by a ContinuationDispatcher and
 * stores the outcome in that dispatcher's result source.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinueTask implements Runnable {
    public final Task owner;
    public final ContinuationDispatcher task;

    public ContinueTask(ContinuationDispatcher dispatcher, Task completedTask) {
        this.task = dispatcher;
        this.owner = completedTask;
    }

    @Override
    public final void run() {
        // A canceled source task cancels the result without invoking the continuation; a failed
        // source still reaches the continuation, which decides how to handle it.
        if (this.owner.isCanceled()) {
            this.task.resultSource.setCanceled();
            return;
        }
        Object result;
        try {
            result = this.task.continuation.then(this.owner);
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
        this.task.resultSource.setResult(result);
    }
}
