/*
 * Builder whose cancel callbacks are attached as success listeners on its own completion source,
 * so they run on the listener executor when that source succeeds.
 */
package app.tasks;

public final class TaskChain extends TaskBuilder {

    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    @Override
    public final TaskChain addCancelCallback(CancelCallback cancelCallback) {
        taskSource.addOnSuccessListener(TaskExecutors.listenerExecutor, new ResultForwarder(cancelCallback));
        return this;
    }
}
