/*
 * Unregister step for a location listener. While `active` is true, it asks the client
 * implementation to remove the listener by its wrapper key, and a `CompletionResultCallback`
 * resolves the task from the returned status. A `RuntimeException` from that call becomes the
 * task's exception.
 */
package app.location;

import app.apiclient.ListenerWrapper;
import app.locationservice.LocationClientImpl;
import app.tasks.TaskHolder;

public final class LocationRequestRegistration extends ListenerRegistration {
    public final ListenerWrapper listenerHolder;

    public LocationRequestRegistration(LocationClient locationClient, ListenerWrapper listenerWrapper) {
        this.listenerHolder = listenerWrapper;
    }

    @Override
    public final void registration(com.google.android.gms.common.api.a_2.e_2 remoteClient, Object obj) {
        LocationClientImpl clientImpl = (LocationClientImpl) remoteClient;
        TaskHolder taskHolder = (TaskHolder) obj;
        // Once `ListenerRemovalTask` has cleared the flag, nothing is removed and the task is left
        // as is.
        if (this.active) {
            CompletionResultCallback completionResultCallback = new CompletionResultCallback(taskHolder);
            try {
                ListenerWrapper.Key key = this.listenerHolder.key;
                // A null key also leaves the task untouched.
                if (key != null) {
                    clientImpl.removeListener(key, completionResultCallback);
                    return;
                }
            } catch (RuntimeException e) {
                taskHolder.setException(e);
            }
        }
    }
}
