/*
 * Base for calls whose outcome completes a TaskHolder. Subclasses supply doExecute, and execute
 * runs it and routes every failure into the holder. Status failures are wrapped in ApiException,
 * while runtime exceptions are stored unchanged.
 */
package app.apiclient;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.tasks.TaskHolder;

public abstract class TaskApiCall<T> extends CallbackBase {
    public final TaskHolder<T> completionSource;

    public TaskApiCall(int i, TaskHolder<T> taskHolder) {
        super(i);
        this.completionSource = taskHolder;
    }

    public abstract void doExecute(ApiCall<?> apiCall) throws RemoteException;

    @Override // app.apiclient.CallbackBase
    public final void onFailure(Status status) {
        ApiException apiException = new ApiException(status);
        this.completionSource.setException(apiException);
    }

    @Override // app.apiclient.CallbackBase
    public final void onException(RuntimeException runtimeException) {
        this.completionSource.setException(runtimeException);
    }

    @Override // app.apiclient.CallbackBase
    public final void execute(ApiCall<?> apiCall) throws DeadObjectException {
        try {
            doExecute(apiCall);
        } catch (DeadObjectException e) {
            // A dead binder fails the task and is then rethrown so the caller can react to it;
            // other RemoteExceptions only fail the task.
            onFailure(ResultCallback.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            onFailure(ResultCallback.toStatus(e2));
        } catch (RuntimeException e3) {
            // RuntimeExceptions from doExecute fail the task directly, just as onException does.
            this.completionSource.setException(e3);
        }
    }
}
