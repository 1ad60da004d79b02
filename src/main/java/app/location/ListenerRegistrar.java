/*
 * Runs the register half of a single-location listener registration against the connected client.
 * It tags the internal request with the client's `b` value. It then builds a
 * `CompletionListenerCallback` whose cancel path is a `ListenerRemovalTask`, and hands the
 * request, listener wrapper and callback to the client implementation's listener manager.
 * `LocationRegistrar` creates this with the same callback, wrapper and unregister registration
 * that it pairs in its `RegistrationBuilder`.
 */
package app.location;

import app.apiclient.ListenerWrapper;
import app.apiclient.RemoteCall;
import app.locationservice.InternalLocationRequest;
import app.locationservice.LocationClientImpl;
import app.tasks.TaskHolder;

public final class ListenerRegistrar implements RemoteCall {
    public final LocationClient client;
    public final ListenerRegistration listenerRegistration;
    public final LocationCallback callback;
    public final ChatHost completion;
    public final InternalLocationRequest request;
    public final ListenerWrapper holder;

    public ListenerRegistrar(LocationClient locationClient, LocationRequestRegistration locationRequestRegistration, SingleLocationCallback singleLocationCallback, CallbackAdapter callbackAdapter, InternalLocationRequest internalRequest, ListenerWrapper listenerWrapper) {
        this.client = locationClient;
        this.listenerRegistration = locationRequestRegistration;
        this.callback = singleLocationCallback;
        this.completion = callbackAdapter;
        this.request = internalRequest;
        this.holder = listenerWrapper;
    }

    @Override
    public final void registration(com.google.android.gms.common.api.a_2.e_2 remoteClient, Object obj) {
        LocationClient locationClient = this.client;
        ListenerRegistration listenerRegistration = this.listenerRegistration;
        LocationCallback locationCallback = this.callback;
        ChatHost chatHost = this.completion;
        InternalLocationRequest internalRequest = this.request;
        ListenerWrapper listenerWrapper = this.holder;
        LocationClientImpl clientImpl = (LocationClientImpl) remoteClient;
        TaskHolder taskHolder = (TaskHolder) obj;
        String str = locationClient.b;
        // The removal task bundles everything cancellation needs: it clears the registration's
        // `active` flag, removes updates for this callback, and then calls `onComplete` on the
        // `CallbackAdapter`, which puts null into that adapter's task.
        CompletionListenerCallback completionListenerCallback = new CompletionListenerCallback(taskHolder, new ListenerRemovalTask(locationClient, listenerRegistration, locationCallback, chatHost));
        // The tag is written before registering, so the manager receives the request already
        // tagged.
        internalRequest.tag = str;
        // The manager's monitor is held for the whole `register` call.
        synchronized (clientImpl.listenerManager) {
            clientImpl.listenerManager.register(internalRequest, listenerWrapper, completionListenerCallback);
        }
    }
}
