/*
 * Mirrors TaskErrorSetter but calls trySetResult and trySetException on the TaskHolder target. On
 * success it passes on the task's result, and on failure its exception if one is set. As a
 * listener callback, invoke only checks its view.
 */
package app.surveys.callbacks;

import com.google.firebase.crashlytics.internal.common.z0_2;

import java.util.concurrent.ExecutorService;

import listeners.Callbacks;
import app.tasks.Continuation2;
import app.tasks.Task;
import app.tasks.TaskHolder;

public final class TaskResultSetter implements Callbacks.ConsumerCallback, Continuation2 {
    public final Object target;

    public TaskResultSetter(final Object target) {
        this.target = target;
    }

    @Override public final void invoke(final Object view) {
        // the listener's handler does nothing; only the null check is left
        ((Subject) view).getClass();
    }

    @Override public final Object then(final Task task) {
        // A target that is not a TaskHolder throws ClassCastException here.
        final TaskHolder taskCompletionSource = (TaskHolder) target;
        final ExecutorService executor = z0_2.a;
        // If the task neither succeeded nor holds an exception, neither setter is called.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        }
        // The continuation itself always yields null.
        return null;
    }
}
