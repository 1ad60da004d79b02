/*
 * Client side of the UI-settings interface. Each setter writes its boolean as the int 1 or 0 into
 * a data parcel and sends it under its own transaction code, reading no reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.BaseProxy;
import remote.ParcelCodec;

public final class UiSettingsDelegateProxy extends BaseProxy implements UiSettingsDelegate
{
    public UiSettingsDelegateProxy(IBinder iBinder)
    {
        // GoogleMapDelegateProxy.getUiSettings creates instances of this class when the settings
        // binder does not resolve to a local UiSettingsDelegate.
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setCompassEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        // The codes are fixed by the remote interface and do not follow declaration order:
        // my-location button 1, toolbar 2, compass 3, zoom gestures 4, scroll 5, tilt 6, zoom
        // controls 7, all gestures 16, rotate 18, indoor picker 20. Swapping two codes would
        // toggle the wrong control.
        transact(3, data);
    }

    @Override
    public final void setMapToolbarEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(2, data);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(20, data);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(18, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(4, data);
    }

    @Override
    public final void setTiltGesturesEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(6, data);
    }

    @Override
    public final void setScrollGesturesEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(5, data);
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(1, data);
    }

    @Override
    public final void setZoomControlsEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(7, data);
    }

    @Override
    public final void setAllGesturesEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        // setAllGesturesEnabled sends a single transaction under code 16. It does not call the
        // single-gesture setters here.
        transact(16, data);
    }
}
