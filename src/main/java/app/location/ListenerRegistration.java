/*
 * Base for unregister calls. `active` starts true, and once `ListenerRemovalTask` clears it,
 * `LocationRequestRegistration` skips its removal.
 */
package app.location;

import app.apiclient.RemoteCall;
import app.locationservice.LocationClientImpl;
import app.tasks.TaskHolder;

public abstract class ListenerRegistration implements RemoteCall<LocationClientImpl, TaskHolder<Boolean>> {
    public boolean active = true;
}
