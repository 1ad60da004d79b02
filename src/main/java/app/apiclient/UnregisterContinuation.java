/*
 * Maps a finished Task's Boolean result: true yields null, and false throws ApiException with
 * status 13, "listener already unregistered".
 */
package app.apiclient;

import app.tasks.Continuation2;
import app.tasks.Task;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.z2_2;

public final class UnregisterContinuation implements Continuation2, z2_2 {
    public UnregisterContinuation() {
    }

    @Override
    public final Object then(Task task) throws ApiException {
        // A null result throws NullPointerException, and a non-Boolean result throws
        // ClassCastException.
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }
}
