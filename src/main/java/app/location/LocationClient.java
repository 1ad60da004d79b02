/*
 * Client for the location API. It asks for one current location with a 30-second expiry and a
 * 10-second max age, or unregisters a listener. `getCurrentLocation` sends a `LocationRegistrar`
 * call through the superclass's `b` with method key 2415, and can link the result to a caller's
 * `TaskBuilder`. `removeLocationUpdates` posts an unregistration record to the connection
 * manager's handler as message 13. The two meet when `SingleLocationCallback` and the cancel paths
 * call `removeLocationUpdates` for the registered callback.
 */
package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.firebase_auth_api.m5_2;
import com.google.android.gms.location.LocationRequest;

import app.apiclient.ApiCall;
import app.apiclient.ClientRecord;
import app.apiclient.ConnectionManager;
import app.apiclient.ListenerUnregistration;
import app.apiclient.ListenerWrapper;
import app.apiclient.UnregisterContinuation;

import app.features.ApiFeature;
import app.forwarding.CancellableResultForwarder;
import app.locationservice.InternalLocationRequest;

import app.tasks.TaskBuilder;
import app.tasks.TaskHolder;
import app.tasks.TaskResult;

import preconditions.Checks;

public final class LocationClient extends com.google.android.gms.common.api.b_2<com.google.android.gms.common.api.a_2.c_2.c_3> {
    public LocationClient(Context context) {
        super(context, LocationServices.API, com.google.android.gms.common.api.a_2.c_2.O, new m5_2());
    }

    /**
     * `taskBuilder` may be null. In that case the raw API task is returned, with no cancellation
     * link.
     */
    public final TaskResult getCurrentLocation(TaskBuilder taskBuilder) {
        LocationRequest request = new LocationRequest();
        request.i = true;
        request.a = 100;
        request.b = 0L;
        if (!request.d) {
            request.c = (long) (0 / 6.0d);
        }
        request.d = true;
        request.c = 0L;
        // The expiry is 30000 ms after the current elapsed realtime, clamped to `Long.MAX_VALUE`
        // on overflow and to 0 if negative. For example, a clock of 5000 gives 35000.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long expireAt = elapsedRealtime + 30000;
        if (30000 > Long.MAX_VALUE - elapsedRealtime) {
            expireAt = Long.MAX_VALUE;
        }
        request.e = expireAt;
        if (expireAt < 0) {
            request.e = 0L;
        }
        InternalLocationRequest internalRequest = new InternalLocationRequest(request, InternalLocationRequest.defaultClients, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        // Marked as needing a fresh location, on top of the max age set below.
        internalRequest.requireFresh = true;
        LocationRequest locationRequest = internalRequest.request;
        long interval = locationRequest.b;
        long maxWaitTime = locationRequest.h;
        // `maxWaitTime` becomes max(h, b), so the check below passes exactly when `h` does not
        // exceed `b`. Here `b` is 0, so any positive `h`, such as 60000, would reach the
        // exception.
        if (maxWaitTime < interval) {
            maxWaitTime = interval;
        }
        if (maxWaitTime <= interval) {
            internalRequest.maxAge = 10000L;
            LocationRegistrar locationRegistrar = new LocationRegistrar(this, taskBuilder, internalRequest);
            ApiCall.Builder builder = new ApiCall.Builder<>();
            builder.call = locationRegistrar;
            builder.features = new ApiFeature[]{LocationFeatures.currentLocationFeature};
            builder.methodKey = 2415;
            TaskResult task = b(0, builder.build());
            if (taskBuilder == null) {
                return task;
            }
            // A new holder built from the builder receives the API task's result through a
            // `CancellableResultForwarder`, and that holder's task is what the caller gets.
            TaskHolder taskHolder = new TaskHolder<>(taskBuilder);
            task.addCompletionListener(new CancellableResultForwarder(taskHolder));
            return taskHolder.task;
        }
        long batchInterval = locationRequest.b;
        long batchMaxWaitTime = locationRequest.h;
        if (batchMaxWaitTime < batchInterval) {
            batchMaxWaitTime = batchInterval;
        }
        throw new IllegalArgumentException(new StringBuilder(120).append("could not set max age when location batching is requested, interval=").append(batchInterval).append("maxWaitTime=").append(batchMaxWaitTime).toString());
    }

    /**
     * Rejects a null listener. The key pairs the listener with the type name "LocationCallback",
     * the same name `LocationRegistrar` uses when wrapping it.
     */
    public final void removeLocationUpdates(LocationCallback listener) {
        String simpleName = LocationCallback.class.getSimpleName();
        if (listener == null) {
            throw new NullPointerException("Listener must not be null");
        }
        Checks.checkNotEmpty("Listener type must not be empty", simpleName);
        ListenerWrapper.Key key = new ListenerWrapper.Key<>(listener, simpleName);
        ConnectionManager apiClient = this.j;
        apiClient.getClass();
        TaskHolder taskHolder = new TaskHolder<>();
        // The call is prepared with method key 0 and posted with the current call counter. The
        // caller gets no task back, and only the `UnregisterContinuation` observes the outcome.
        apiClient.prepareCall(taskHolder, 0, this);
        ClientRecord record = new ClientRecord(new ListenerUnregistration(key, taskHolder), apiClient.callCounter.get(), this);
        Handler handler = apiClient.handler;
        handler.sendMessage(handler.obtainMessage(13, record));
        taskHolder.task.addContinuation(new UnregisterContinuation());
    }
}
