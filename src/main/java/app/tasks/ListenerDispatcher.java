/*
 * Forwards task completion to an OnCompleteCallback. After confirming under the lock that a
 * callback is set, it posts a ViewPagerUpdater with code 0 to the executor, which calls the
 * callback with the finished task while holding the same lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ListenerDispatcher implements CompleteListener {
    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public final OnCompleteCallback listener;
    public final Object lock = new Object();

    public ListenerDispatcher(Executor executor, OnCompleteCallback onCompleteCallback) {
        this.executor = executor;
        this.listener = onCompleteCallback;
    }

    /**
     * Unlike CancelDispatcher, every outcome is forwarded: success, failure or cancel.
     */
    @Override
    public final void onTaskComplete(Task task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new ViewPagerUpdater(0, this, task));
    }
}
