/*
 * Turns a location service status into the outcome of a Boolean task. A missing status becomes an
 * `ApiException` with status code 8, a status whose `b` is 0 sets `TRUE`, and any other status
 * becomes the exception built by `k4_2.c`. `LocationRequestRegistration` uses it when removing a
 * listener.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.k4_2;

import app.locationservice.LocationServiceResult;
import app.locationservice.ServiceCallback;
import app.tasks.TaskHolder;

public final class CompletionResultCallback extends ServiceCallback {
    public final TaskHolder taskSource;

    public CompletionResultCallback(TaskHolder taskHolder) {
        this.taskSource = taskHolder;
    }

    @Override
    public final void onResult(LocationServiceResult result) {
        Status status = result.status;
        TaskHolder taskHolder = this.taskSource;
        if (status == null) {
            taskHolder.setException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.b == 0) {
            taskHolder.setResult(Boolean.TRUE);
        } else {
            taskHolder.setException(k4_2.c(status));
        }
    }

    /**
     * Cancellation leaves the task untouched.
     */
    @Override
    public final void onCancel() {
    }
}
