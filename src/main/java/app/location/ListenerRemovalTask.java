/*
 * Completion step that runs when a location registration is cancelled. It tears down the
 * registration and then calls the optional downstream completion.
 */
package app.location;

public final class ListenerRemovalTask implements ChatHost {
    public final LocationClient client;
    public final ListenerRegistration registration;
    public final LocationCallback callback;
    public final ChatHost completion;

    public ListenerRemovalTask(LocationClient locationClient, ListenerRegistration listenerRegistration, LocationCallback locationCallback, ChatHost chatHost) {
        this.client = locationClient;
        this.registration = listenerRegistration;
        this.callback = locationCallback;
        this.completion = chatHost;
    }

    @Override
    public final void onComplete() {
        // The flag is cleared before removal, so the unregister call for this registration becomes
        // a no-op afterwards.
        this.registration.active = false;
        this.client.removeLocationUpdates(this.callback);
        ChatHost chatHost = this.completion;
        if (chatHost != null) {
            // A null completion is allowed and simply skipped.
            chatHost.onComplete();
        }
    }
}
