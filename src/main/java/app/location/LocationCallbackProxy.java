/*
 * Client-side binder proxy using the location callback interface descriptor.
 */
package app.location;

import android.os.IBinder;

import app.locationservice.BaseProxy;

public final class LocationCallbackProxy extends BaseProxy implements LocationCallbackInterface {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}
