/*
 * Copies a finished task's outcome into the TaskHolder passed as target: its result on success, or
 * its exception if one is set. Its invoke, as a listener callback, only checks its view.
 */
package app.surveys.callbacks;

import com.google.firebase.crashlytics.internal.common.z0_2;

import java.util.concurrent.ExecutorService;

import listeners.Callbacks;
import app.tasks.Continuation2;
import app.tasks.Task;
import app.tasks.TaskHolder;

public final class TaskErrorSetter implements Callbacks.ConsumerCallback, Continuation2 {
    public final Object target;

    public TaskErrorSetter(final Object target) {
        this.target = target;
    }

    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }

    @Override public final Object then(final Task task) {
        // The target must be a TaskHolder, or this cast throws ClassCastException.
        final TaskHolder taskCompletionSource = (TaskHolder) target;
        final ExecutorService executor = z0_2.a;
        // A task that neither succeeded nor carries an exception leaves the holder untouched.
        if (task.isSuccessful()) {
            // This uses setResult and setException, whereas TaskResultSetter calls the try-
            // variants.
            taskCompletionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.setException(task.getException());
        }
        // Returns null as the continuation's own result.
        return null;
    }
}
