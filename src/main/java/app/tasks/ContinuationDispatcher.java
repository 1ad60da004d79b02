/*
 * Completion listener for continuations that return a plain value: on any completion of the source
 * task, it hands itself and that task to a ContinueTask on its executor, which computes the value
 * and settles the result source.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class ContinuationDispatcher implements CompleteListener {
    public final TaskCompletionSource resultSource;
    public final Continuation2 continuation;
    public final Executor executor;

    public ContinuationDispatcher(Executor executor, Continuation2 continuation, TaskCompletionSource taskCompletionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultSource = taskCompletionSource;
    }

    @Override
    public final void onTaskComplete(Task task) {
        this.executor.execute(new ContinueTask(this, task));
    }
}
