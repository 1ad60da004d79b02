/*
 * Base for location listeners, with empty hooks that subclasses override as needed.
 */
package app.location;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {
    public void onLocationAvailability() {
    }

    public void onLocationResult(LocationResult locationResult) {
    }
}
