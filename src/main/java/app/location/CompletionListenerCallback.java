/*
 * Links a location service reply to the registration task. A result passes its status and the task
 * to `q5_2.a`, while a cancel runs the completion, which in `ListenerRegistrar` is a
 * `ListenerRemovalTask` that deactivates and removes the registration.
 */
package app.location;

import com.google.android.gms.internal.firebase_auth_api.q5_2;

import app.locationservice.LocationServiceResult;
import app.locationservice.ServiceCallback;
import app.tasks.TaskHolder;

public final class CompletionListenerCallback extends ServiceCallback {
    public final TaskHolder taskSource;
    public final ChatHost completion;

    public CompletionListenerCallback(TaskHolder taskHolder, ListenerRemovalTask listenerRemovalTask) {
        this.taskSource = taskHolder;
        this.completion = listenerRemovalTask;
    }

    @Override
    public final void onResult(LocationServiceResult result) {
        q5_2.a(result.status, null, this.taskSource);
    }

    @Override
    public final void onCancel() {
        this.completion.onComplete();
    }
}
