/*
 * Client-side binder proxy using the location listener descriptor.
 */
package app.location;

import android.os.IBinder;

import app.locationservice.BaseProxy;

public final class LocationListenerProxy extends BaseProxy implements LocationListener {
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }
}
