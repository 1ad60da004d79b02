/*
 * Client-side implementation of GoogleMapDelegate that turns each call into one Binder transaction
 * on the wrapped IBinder. Every method takes a data parcel from obtainData, writes its arguments
 * in a fixed order through ParcelCodec or Parcel writers, and sends it with a transaction code
 * that selects the remote method. Calls that read nothing back use transact. Calls with results
 * use transactWithReply, read the reply, and then recycle it. Booleans travel as the ints 1 or 0,
 * and a returned binder is resolved to a local interface or wrapped in a new proxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import maps.AnimateCameraCallbackBridge;
import maps.CameraChangeBridge;
import maps.CameraIdleBridge;
import maps.CameraMoveBridge;
import maps.CameraMoveCanceledBridge;
import maps.CameraMoveStartedBridge;
import maps.CircleClickBridge;
import maps.GroundOverlayClickBridge;
import maps.IndoorBuildingFocusedBridge;
import maps.IndoorStateChangeBridge;
import maps.InfoWindowAdapterBridge;
import maps.InfoWindowClickBridge;
import maps.InfoWindowCloseBridge;
import maps.InfoWindowLongClickBridge;
import maps.LocationSourceBridge;
import maps.MapClickBridge;
import maps.MapLoadedBridge;
import maps.MarkerClickBridge;
import maps.MarkerDragBridge;
import maps.MyLocationClickBridge;
import maps.PoiClickBridge;
import maps.PolygonClickBridge;
import maps.PolylineClickBridge;
import model.MapStyle;
import model.MarkerOptions;
import remote.BaseProxy;
import remote.MarkerDelegate;
import remote.MarkerDelegateStub;
import remote.ParcelCodec;
import wrapper.RemoteObject;

/* Client-side proxy for the remote IGoogleMapDelegate binder. */
public final class GoogleMapDelegateProxy extends BaseProxy implements GoogleMapDelegate
{
    /**
     * The descriptor string is identical to the one MapReadyCallbackStub passes to
     * queryLocalInterface, so both sides of the same interface name it the same way.
     */
    public GoogleMapDelegateProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    /**
     * Listener setters share one shape: the bridge is written as a binder so the remote side can
     * call back into it, and the code picks the setter. The codes are fixed by the remote
     * interface, so changing one would invoke a different remote method.
     */
    @Override
    public final void setOnCameraChangeListener(CameraChangeBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(84, data);
    }

    @Override
    public final void setOnInfoWindowLongClickListener(InfoWindowLongClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(107, data);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException
    {
        UiSettingsDelegate uiSettingsDelegateProxy;
        // Code 25 carries no arguments. The reply holds either a binder or null.
        Parcel reply = transactWithReply(25, obtainData());
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder yields a null result, which callers of getUiSettings must handle.
        if (readStrongBinder == null)
        {
            uiSettingsDelegateProxy = null;
        }
        else
        {
            // queryLocalInterface returns the object itself when the binder belongs to this
            // process, which avoids wrapping a local object in a proxy. Otherwise a
            // UiSettingsDelegateProxy is built over the remote binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            if (queryLocalInterface instanceof UiSettingsDelegate)
            {
                uiSettingsDelegateProxy = (UiSettingsDelegate) queryLocalInterface;
            }
            else
            {
                uiSettingsDelegateProxy = new UiSettingsDelegateProxy(readStrongBinder);
            }
        }
        // Recycling happens only after the binder has been read, because a recycled parcel may be
        // reused.
        reply.recycle();
        return uiSettingsDelegateProxy;
    }

    @Override
    public final void setLatLngBoundsForCameraTarget(LatLngBounds latLngBounds) throws RemoteException
    {
        Parcel data = obtainData();
        // The bounds are written as a Parcelable. The interface allows null, and how null is
        // encoded is left to ParcelCodec.writeParcelable.
        ParcelCodec.writeParcelable(data, latLngBounds);
        transact(95, data);
    }

    @Override
    public final void setOnPoiClickListener(PoiClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(87, data);
    }

    @Override
    public final void animateCameraWithDuration(RemoteObject update, int i, AnimateCameraCallbackBridge callback) throws RemoteException
    {
        Parcel data = obtainData();
        // The write order (update, then the int, then the callback) must match what the remote
        // side reads for code 7. animateCamera uses code 6 and writes the same fields without the
        // int.
        ParcelCodec.writeBinder(data, update);
        data.writeInt(i);
        ParcelCodec.writeBinder(data, callback);
        transact(7, data);
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) throws RemoteException
    {
        // The four ints go out in parameter order with code 39. Swapping any two writes would
        // shift the values the remote side receives.
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeInt(i2);
        data.writeInt(i3);
        data.writeInt(i4);
        transact(39, data);
    }

    @Override
    public final CameraPosition getCameraPosition() throws RemoteException
    {
        // No arguments are sent. The reply is decoded with CameraPosition.CREATOR before the
        // parcel is recycled.
        Parcel reply = transactWithReply(1, obtainData());
        CameraPosition cameraPosition = ParcelCodec.readParcelable(reply, CameraPosition.CREATOR);
        reply.recycle();
        return cameraPosition;
    }

    @Override
    public final void setInfoWindowAdapter(InfoWindowAdapterBridge adapter) throws RemoteException
    {
        Parcel data = obtainData();
        // The adapter bridge is sent as a binder. The remote side's requests for views then arrive
        // at InfoWindowAdapterStub.handleTransaction, since the bridge is cast from that stub.
        ParcelCodec.writeBinder(data, adapter);
        transact(33, data);
    }

    @Override
    public final void moveCamera(RemoteObject update) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, update);
        transact(4, data);
    }

    @Override
    public final void setOnIndoorStateChangeListener(IndoorStateChangeBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        // Indoor callbacks for this bridge are decoded by
        // IndoorStateChangeListenerStub.handleTransaction.
        ParcelCodec.writeBinder(data, listener);
        transact(45, data);
    }

    @Override
    public final void setOnIndoorBuildingFocusedListener(IndoorBuildingFocusedBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(89, data);
    }

    @Override
    public final void setOnMapLoadedCallback(MapLoadedBridge callback) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, callback);
        transact(37, data);
    }

    @Override
    public final void setOnInfoWindowClickListener(InfoWindowClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(32, data);
    }

    @Override
    public final boolean setMapStyle(MapStyle style) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeParcelable(data, style);
        // One int is read from the reply: 0 becomes false, and any other value, such as 1, becomes
        // true.
        Parcel reply = transactWithReply(91, data);
        int i = reply.readInt();
        reply.recycle();
        return i != 0;
    }

    @Override
    public final void resetMinMaxZoomPreference() throws RemoteException
    {
        // Sends a parcel with no arguments, so the code alone selects the action. clear follows
        // the same pattern with code 14.
        transact(94, obtainData());
    }

    @Override
    public final void setOnCameraMoveStartedListener(CameraMoveStartedBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(86, data);
    }

    @Override
    public final void clear() throws RemoteException
    {
        transact(14, obtainData());
    }

    @Override
    public final void animateCamera(RemoteObject update, AnimateCameraCallbackBridge callback) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, update);
        ParcelCodec.writeBinder(data, callback);
        transact(6, data);
    }

    @Override
    public final void setBuildingsEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        // The boolean is written as 1 for true and 0 for false. setTrafficEnabled and
        // setMyLocationEnabled do the same under codes 18 and 22.
        data.writeInt(z ? 1 : 0);
        transact(41, data);
    }

    @Override
    public final void setOnMyLocationChangeListener(LocationSourceBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        // The LocationSourceBridge goes out as a binder under code 24. Its incoming activate and
        // deactivate calls are handled by LocationSourceDelegateStub.
        ParcelCodec.writeBinder(data, listener);
        transact(24, data);
    }

    @Override
    public final void setOnGroundOverlayClickListener(GroundOverlayClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(99, data);
    }

    @Override
    public final void setOnCircleClickListener(CircleClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(97, data);
    }

    @Override
    public final void setOnCameraMoveListener(CameraMoveBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(30, data);
    }

    @Override
    public final void setOnMyLocationClickListener(MyLocationClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(96, data);
    }

    @Override
    public final void setMinZoomPreference(float f) throws RemoteException
    {
        Parcel data = obtainData();
        // The float is written as is under code 92. setMaxZoomPreference uses code 93, so the two
        // codes must not be swapped.
        data.writeFloat(f);
        transact(92, data);
    }

    @Override
    public final void setTrafficEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(18, data);
    }

    @Override
    public final void setMyLocationEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        transact(22, data);
    }

    @Override
    public final void setOnPolygonClickListener(PolygonClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(83, data);
    }

    @Override
    public final void setOnCameraIdleListener(CameraIdleBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(28, data);
    }

    @Override
    public final void setOnCameraMoveCanceledListener(CameraMoveCanceledBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(80, data);
    }

    @Override
    public final void setMaxZoomPreference(float f) throws RemoteException
    {
        Parcel data = obtainData();
        data.writeFloat(f);
        transact(93, data);
    }

    @Override
    public final void setOnPolylineClickListener(PolylineClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(85, data);
    }

    @Override
    public final void setOnMarkerClickListener(MarkerClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(42, data);
    }

    @Override
    public final void setMapId(String str) throws RemoteException
    {
        Parcel data = obtainData();
        // Parcel.writeString accepts null, which matches the nullable id in the interface.
        data.writeString(str);
        transact(61, data);
    }

    @Override
    public final void setOnMapClickListener(MapClickBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(29, data);
    }

    @Override
    public final void setOnInfoWindowCloseListener(InfoWindowCloseBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        ParcelCodec.writeBinder(data, listener);
        transact(98, data);
    }

    @Override
    public final void setOnMarkerDragListener(MarkerDragBridge listener) throws RemoteException
    {
        Parcel data = obtainData();
        // Drag events for this bridge are decoded by MarkerDragListenerStub.handleTransaction.
        ParcelCodec.writeBinder(data, listener);
        transact(31, data);
    }

    @Override
    public final void setMapType(int i) throws RemoteException
    {
        Parcel data = obtainData();
        // The int is passed through without checks, so its meaning is defined by the remote side.
        data.writeInt(i);
        transact(16, data);
    }

    @Override
    public final MarkerDelegate addTileOverlay(MarkerOptions options) throws RemoteException
    {
        Parcel data = obtainData();
        // The options go out as a Parcelable with code 11. The reply's binder is converted by
        // MarkerDelegateStub.asInterface before the reply is recycled.
        ParcelCodec.writeParcelable(data, options);
        Parcel reply = transactWithReply(11, data);
        MarkerDelegate delegate = MarkerDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }

    @Override
    public final boolean setIndoorEnabled(boolean z) throws RemoteException
    {
        Parcel data = obtainData();
        int i = ParcelCodec.LOAD_MARKER;
        data.writeInt(z ? 1 : 0);
        // Unlike the other toggles this one waits for a reply. The remote side's int answer
        // becomes the result, where nonzero means true.
        Parcel reply = transactWithReply(20, data);
        int i2 = reply.readInt();
        reply.recycle();
        return i2 != 0;
    }
}
