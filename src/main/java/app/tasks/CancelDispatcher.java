/*
 * Bridges task completion to a cancel listener. When a finished task reports cancellation, it
 * checks under the lock that a listener is set, then posts a DeferredAction with code 0 to the
 * executor, and that action rechecks the listener under the same lock before calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CancelDispatcher implements CompleteListener {

    @Nullable
    @GuardedBy("mLock")
    public final CancelListener listener;
    public final Executor executor;
    public final Object lock = new Object();

    public CancelDispatcher(CallbackExecutor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(Task task) {
        // Tasks that succeeded or failed are ignored here; only cancellation is forwarded.
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new DeferredAction(this, 0));
        }
    }
}
