/*
 * Client side of the camera-update factory. It marshals a CameraPosition into a parcel, sends
 * transaction 7 to the remote binder and turns the returned binder into a RemoteObject.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import remote.BaseProxy;
import remote.ParcelCodec;
import wrapper.RemoteObject;

public final class CameraUpdateFactoryDelegateProxy extends BaseProxy implements CameraUpdateFactoryDelegate
{
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final RemoteObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeParcelable(data, cameraPosition);
        // Code 7 selects the remote method. The binder is read out of the reply before the reply
        // is recycled, because a recycled parcel may be reused.
        Parcel reply = transactWithReply(7, data);
        RemoteObject update = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return update;
    }
}
