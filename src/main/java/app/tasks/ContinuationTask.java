/*
 * Links a source task to a result source through a continuation that returns another task.
 * Completion of the source task schedules a ChainedContinuationRunnable on the executor. That
 * runnable then registers this same object as success, failure and cancel listener on the returned
 * task, so those three callbacks copy its outcome into the result source.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, CompleteListener {
    public final TaskCompletionSource resultSource;
    public final Continuation2 continuation;
    public final Executor executor;

    public ContinuationTask(Executor executor, Continuation2 continuation, TaskCompletionSource taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultSource = taskCompletionSource;
    }

    @Override
    public final void onCanceled() {
        this.resultSource.setCanceled();
    }

    @Override
    public final void onTaskComplete(Task task) {
        this.executor.execute(new ChainedContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exc) {
        this.resultSource.setException(exc);
    }

    @Override
    public final void onSuccess(TContinuationResult obj) {
        this.resultSource.setResult(obj);
    }
}
