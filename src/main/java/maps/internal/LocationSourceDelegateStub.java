/*
 * Lets the map service start and stop the source held by the LocationSourceBridge subclass. Code 1
 * calls activate, code 2 calls deactivate, and any other code returns false without reading the
 * parcel.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.LocationSourceBridge;
import remote.BaseStub;

public abstract class LocationSourceDelegateStub extends BaseStub
{
    public LocationSourceDelegateStub()
    {
        super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2)
    {
        if (i != 1)
        {
            if (i != 2)
            {
                return false;
            }
            ((LocationSourceBridge) this).source.deactivate();
        }
        else
        {
            // The location change listener is read from the parcel but not kept.
            IBinder strongBinder = parcel.readStrongBinder();
            if (strongBinder != null)
            {
                IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                if (queryLocalInterface instanceof LocationChangeListenerDelegate)
                {
                    LocationChangeListenerDelegate listener = (LocationChangeListenerDelegate) queryLocalInterface;
                }
            }
            // The cast requires the concrete object to be a LocationSourceBridge, or it throws
            // ClassCastException.
            LocationSourceBridge bridge = (LocationSourceBridge) this;
            bridge.source.activate();
        }
        // Both handled codes end with an empty no-exception reply, since neither returns a value.
        parcel2.writeNoException();
        return true;
    }
}
