/*
 * Registers a one-shot location listener once the client is connected. It creates a
 * `SingleLocationCallback` that finishes the caller's task and unregisters itself, and ties
 * cancellation from the optional `TaskBuilder` to `removeLocationUpdates`. The callback is wrapped
 * for the main looper, and a `ListenerRegistrar` register step is paired with a
 * `LocationRequestRegistration` unregister step. The pair is posted to the connection manager's
 * handler as message 8 under method key 2437, and the registration task's completion goes to a
 * `RegistrationResultForwarder` bound to the caller's task.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;

import app.apiclient.ClientRecord;
import app.apiclient.ConnectionManager;
import app.apiclient.ListenerRegistrationCall;
import app.apiclient.ListenerWrapper;
import app.apiclient.RegisterOperation;
import app.apiclient.RegistrationBuilder;
import app.apiclient.RegistrationPair;
import app.apiclient.RemoteCall;
import app.apiclient.UnregisterOperation;

import app.callbacks.RegistrationResultForwarder;
import app.cancellation.RemoveUpdatesListener;
import app.locationservice.InternalLocationRequest;
import app.locationservice.LocationClientImpl;

import app.tasks.TaskBuilder;
import app.tasks.TaskHolder;

import preconditions.Checks;

public final class LocationRegistrar implements RemoteCall {
    public final InternalLocationRequest request;
    public final LocationClient client;
    public final TaskBuilder taskBuilder;

    public LocationRegistrar(LocationClient locationClient, TaskBuilder taskBuilder, InternalLocationRequest internalRequest) {
        this.client = locationClient;
        this.taskBuilder = taskBuilder;
        this.request = internalRequest;
    }

    @Override
    public final void registration(com.google.android.gms.common.api.a_2.e_2 remoteClient, Object obj) {
        LocationClient locationClient = this.client;
        TaskBuilder taskBuilder = this.taskBuilder;
        InternalLocationRequest internalRequest = this.request;
        LocationClientImpl clientImpl = (LocationClientImpl) remoteClient;
        TaskHolder taskHolder = (TaskHolder) obj;
        locationClient.getClass();
        // The first location result finishes `taskHolder` and removes this callback.
        SingleLocationCallback singleLocationCallback = new SingleLocationCallback(locationClient, taskHolder);
        if (taskBuilder != null) {
            // With a builder present, the callback is also removed when the caller cancels.
            taskBuilder.addListener(new RemoveUpdatesListener(locationClient, singleLocationCallback));
        }
        Looper mainLooper = Looper.getMainLooper();
        // Kind 0 with the task as target. As the completion of `ListenerRemovalTask`, it gives the
        // task a null result on cancel.
        CallbackAdapter callbackAdapter = new CallbackAdapter(taskHolder, 0);
        // If there is no main looper, the current thread's looper is used instead, and the thread
        // must already have called `Looper.prepare`.
        if (mainLooper == null) {
            Checks.checkState(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
            mainLooper = Looper.myLooper();
        }
        String simpleName = LocationCallback.class.getSimpleName();
        Checks.checkNotNull(mainLooper, "Looper must not be null");
        // The wrapper uses the same callback and the "LocationCallback" type name that
        // `removeLocationUpdates` puts into its key.
        ListenerWrapper listenerWrapper = new ListenerWrapper<>(mainLooper, singleLocationCallback, simpleName);
        LocationRequestRegistration locationRequestRegistration = new LocationRequestRegistration(locationClient, listenerWrapper);
        ListenerRegistrar listenerRegistrar = new ListenerRegistrar(locationClient, locationRequestRegistration, singleLocationCallback, callbackAdapter, internalRequest, listenerWrapper);
        RegistrationBuilder registrationBuilder = new RegistrationBuilder<>();
        registrationBuilder.register = listenerRegistrar;
        // The unregister side shares the wrapper, so it removes by the same key.
        registrationBuilder.unregister = locationRequestRegistration;
        registrationBuilder.holder = listenerWrapper;
        registrationBuilder.methodKey = 2437;
        ListenerWrapper.Key key = listenerWrapper.key;
        Checks.checkNotNull(key, "Key must not be null");
        ListenerWrapper holder = registrationBuilder.holder;
        int methodKey = registrationBuilder.methodKey;
        RegisterOperation registerOperation = new RegisterOperation(registrationBuilder, holder, methodKey);
        UnregisterOperation unregisterOperation = new UnregisterOperation(registrationBuilder, key);
        // Fails if the wrapper's key has already been cleared, which the message calls released.
        Checks.checkNotNull(holder.key, "Listener has already been released.");
        ConnectionManager connectionManager = locationClient.j;
        TaskHolder registrationTask = new TaskHolder<>();
        // The call is prepared before the record is posted and stamped with the current call
        // counter.
        connectionManager.prepareCall(registrationTask, methodKey, locationClient);
        ListenerRegistrationCall registrationCall = new ListenerRegistrationCall(new RegistrationPair(registerOperation, unregisterOperation), registrationTask);
        Handler handler = connectionManager.handler;
        handler.sendMessage(handler.obtainMessage(8, new ClientRecord(registrationCall, connectionManager.callCounter.get(), locationClient)));
        registrationTask.task.addCompletionListener(new RegistrationResultForwarder(taskHolder));
    }
}
