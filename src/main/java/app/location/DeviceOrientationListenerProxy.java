/*
 * Client-side binder proxy that gives `BaseProxy` the remote binder and the orientation listener
 * interface descriptor.
 */
package app.location;

import android.os.IBinder;

import app.locationservice.BaseProxy;

public final class DeviceOrientationListenerProxy extends BaseProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
