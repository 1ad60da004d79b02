/*
 * Receives the map service's map-ready call. Transaction 1 carries the map delegate binder, which
 * is resolved to a local GoogleMapDelegate or a new GoogleMapDelegateProxy. The result is wrapped
 * in a MapController and passed to the callback held by the MapReadyCallbackBridge subclass.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import maps.MapController;
import maps.MapReadyCallbackBridge;
import remote.BaseStub;

public abstract class MapReadyCallbackStub extends BaseStub
{
    public MapReadyCallbackStub()
    {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2)
    {
        if (i != 1)
        {
            return false;
        }
        final GoogleMapDelegate googleMapDelegateProxy;
        IBinder strongBinder = parcel.readStrongBinder();
        // A null binder is not rejected: in that case the MapController is built around a null
        // delegate.
        if (strongBinder == null)
        {
            googleMapDelegateProxy = null;
        }
        else
        {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (queryLocalInterface instanceof GoogleMapDelegate)
            {
                googleMapDelegateProxy = (GoogleMapDelegate) queryLocalInterface;
            }
            else
            {
                googleMapDelegateProxy = new GoogleMapDelegateProxy(strongBinder);
            }
        }
        // The cast requires the concrete object to be a MapReadyCallbackBridge, which is how the
        // callback field is reached.
        MapReadyCallbackBridge iOnMapReadyCallback = (MapReadyCallbackBridge) this;
        MapController map = new MapController(googleMapDelegateProxy);
        iOnMapReadyCallback.callback.onMapReady(map);
        parcel2.writeNoException();
        return true;
    }
}
