/*
 * Wraps a pending call of type A and drives it through the ResultCallback hooks. execute hands the
 * connected client to the call's i method, while remote failures and runtime exceptions become
 * Status values passed to the call's j method. onResult records the call in the TaskResult's
 * shared results map before a ResultListener is attached to it.
 */
package app.apiclient;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import app.requests.ApiRequest;
import app.results.ApiResult;

public final class ApiCallRunner<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, Object>> extends ResultCallback {
    public final A apiCall;

    public ApiCallRunner(ApiRequest request) {
        super(1);
        // At runtime the cast is checked only against A's bound, so a request of another type
        // fails here with ClassCastException.
        this.apiCall = (A) request;
    }

    @Override // app.apiclient.ResultCallback
    public final void onFailure(Status status) {
        try {
            this.apiCall.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // app.apiclient.ResultCallback
    public final void onException(RuntimeException runtimeException) {
        String simpleName = runtimeException.getClass().getSimpleName();
        String localizedMessage = runtimeException.getLocalizedMessage();
        // Capacity is the message length plus the name length plus 2 for ": ". A null message
        // counts as "null" (4 characters), so IllegalStateException (21) with no message gives 27.
        StringBuilder sb = new StringBuilder(String.valueOf(localizedMessage).length() + simpleName.length() + 2);
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        // Status code 10 carries the text "SimpleName: message".
        Status status = new Status(10, sb.toString());
        try {
            this.apiCall.j(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override // app.apiclient.ResultCallback
    public final void execute(ApiCall<?> apiCall) throws DeadObjectException {
        try {
            A call = this.apiCall;
            com.google.android.gms.common.api.a_2.e_2 client = apiCall.client;
            // getClass() serves as a null check; a null call throws NullPointerException, which
            // the outer catch sends to onException.
            call.getClass();
            try {
                call.i((com.google.android.gms.common.api.a_2.e_2) client);
            } catch (DeadObjectException e) {
                // A dead binder is reported with the same status as other remote errors but is
                // then rethrown so the caller sees it; other RemoteExceptions are only reported.
                call.j(new Status(1, 8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException e2) {
                call.j(new Status(1, 8, e2.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e3) {
            // Any RuntimeException, including one thrown from j or i, ends up reported as a
            // status-10 failure.
            onException(e3);
        }
    }

    @Override // app.apiclient.ResultCallback
    public final void onResult(TaskResult taskResult, boolean z) {
        // The call is registered with flag z before the listener is attached; registering the same
        // call again replaces its flag.
        taskResult.results.put(this.apiCall, Boolean.valueOf(z));
        A call = this.apiCall;
        call.a(new ResultListener(taskResult, call));
    }
}
