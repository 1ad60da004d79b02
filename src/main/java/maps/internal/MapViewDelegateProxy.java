/*
 * Client side of the remote map view. Each lifecycle method sends a transaction with no arguments
 * under its own code, onCreate sends the Bundle as a Parcelable, getMap reads a RemoteObject from
 * the reply, and getMapAsync passes a callback bridge as a binder for the remote side to call
 * later.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.MapReadyCallbackBridge;
import remote.BaseProxy;
import remote.ParcelCodec;
import wrapper.RemoteObject;

public final class MapViewDelegateProxy extends BaseProxy implements MapViewDelegate
{
    public MapViewDelegateProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void onResume() throws RemoteException
    {
        // The codes do not follow lifecycle order (onCreate 2, onResume 3, onPause 4, onDestroy 5,
        // onLowMemory 6, onStart 12, onStop 13), so each code must be matched to its remote method
        // by value.
        transact(3, obtainData());
    }

    @Override
    public final RemoteObject getMap() throws RemoteException
    {
        // Code 8 returns a binder, which is converted before the parcel is recycled.
        Parcel reply = transactWithReply(8, obtainData());
        RemoteObject map = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return map;
    }

    @Override
    public final void onPause() throws RemoteException
    {
        transact(4, obtainData());
    }

    @Override
    public final void onStart() throws RemoteException
    {
        transact(12, obtainData());
    }

    @Override
    public final void onDestroy() throws RemoteException
    {
        transact(5, obtainData());
    }

    @Override
    public final void onLowMemory() throws RemoteException
    {
        transact(6, obtainData());
    }

    @Override
    public final void onStop() throws RemoteException
    {
        transact(13, obtainData());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException
    {
        Parcel data = obtainData();
        // The bundle is written as a Parcelable. How a null bundle is encoded is left to
        // ParcelCodec.writeParcelable.
        ParcelCodec.writeParcelable(data, bundle);
        transact(2, data);
    }

    @Override
    public final void getMapAsync(MapReadyCallbackBridge iOnMapReadyCallback) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, iOnMapReadyCallback);
        transact(9, data);
    }
}
