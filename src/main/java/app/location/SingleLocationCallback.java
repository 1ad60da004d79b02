/*
 * One-shot location listener. The first result completes the task with the newest entry, then the
 * callback unregisters itself through the client.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import app.tasks.TaskHolder;

import java.util.List;

public final class SingleLocationCallback extends LocationCallback {
    public final LocationClient client;
    public final TaskHolder taskSource;

    public SingleLocationCallback(LocationClient locationClient, TaskHolder taskHolder) {
        this.client = locationClient;
        this.taskSource = taskHolder;
    }

    @Override
    public final void onLocationAvailability() {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List list = locationResult.a;
        // Takes the last entry of the result list; an empty list gives null. For example, a list
        // of three locations yields the one at index 2.
        this.taskSource.trySetResult(list.size() == 0 ? null : (Location) list.get(list.size() - 1));
        // Removal follows immediately, so later deliveries are not expected to reach this
        // callback.
        this.client.removeLocationUpdates(this);
    }
}
