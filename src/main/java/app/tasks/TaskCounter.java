/*
 * Aggregates the outcomes of a known number of tasks into one completion source. Each success,
 * failure or cancel callback updates its counter under the lock and then checks whether the
 * counters add up to the expected total. The last outcome to arrive settles the source. Failure
 * takes precedence over cancellation, and cancellation over success.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCounter<T> implements SuccessListener, FailureListener, CancelListener {
    public final int totalTasks;
    public final TaskCompletionSource task;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public int successes;
    @GuardedBy("mLock")
    public int failures;
    @GuardedBy("mLock")
    public int cancellations;
    @GuardedBy("mLock")
    public boolean cancelled;
    @GuardedBy("mLock")
    public Exception exception;

    public TaskCounter(int totalTasks, TaskCompletionSource task) {
        this.totalTasks = totalTasks;
        this.task = task;
    }

    /**
     * Callers must hold the lock. Example: with totalTasks 3, the outcomes success, cancel,
     * failure settle the source on the third call with an ExecutionException, since a recorded
     * exception outranks the cancel flag.
     */
    @GuardedBy("mLock")
    public final void checkAllComplete() {
        if (successes + failures + cancellations == totalTasks) {
            if (exception != null) {

                task.setException(new ExecutionException(
                        +failures + " out of " + totalTasks + " underlying tasks failed", exception));
            } else if (cancelled) {
                task.setCanceled();
            } else {
                task.setResult(null);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            failures++;
            // Only the most recent exception is kept as the cause; earlier ones are overwritten
            // but still counted in failures.
            exception = e;
            checkAllComplete();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            cancellations++;
            cancelled = true;
            checkAllComplete();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (lock) {
            successes++;
            checkAllComplete();
        }
    }
}
