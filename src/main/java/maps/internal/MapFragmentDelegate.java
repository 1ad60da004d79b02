/*
 * Binder contract for the remote map fragment. It creates MapViewDelegate instances, exposes the
 * camera-update factory and the map, reports an API version, and receives create and inflate calls
 * whose arguments are wrapped objects.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import remote.RemoteMap;
import wrapper.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface
{
    MapViewDelegate createMapView(ObjectWrapper wrapper, @Nullable GoogleMapOptions googleMapOptions) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactory() throws RemoteException;

    int getApiVersion() throws RemoteException;

    RemoteMap getMap() throws RemoteException;

    void onCreate(ObjectWrapper wrapper) throws RemoteException;

    void onInflate(ObjectWrapper wrapper, int arg) throws RemoteException;
}
