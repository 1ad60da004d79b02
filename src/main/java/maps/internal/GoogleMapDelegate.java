/*
 * Binder contract for driving a remote map: camera moves and animations, overlays, display
 * toggles, zoom limits, styling, padding, and registration of listener bridges that receive map
 * events back over Binder. Camera methods take a RemoteObject such as the one
 * CameraUpdateFactoryDelegate.newCameraPosition returns. Each listener setter marks its bridge
 * nullable, so passing null is part of the contract. Every method declares RemoteException, which
 * callers must handle whenever the remote call fails.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import javax.annotation.Nullable;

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
import remote.MarkerDelegate;
import wrapper.RemoteObject;

public interface GoogleMapDelegate extends IInterface
{
    /**
     * update is the opaque camera update from the factory. callback is nullable, so callers may
     * pass null when they want no callback bridge.
     */
    void animateCamera(RemoteObject update, @Nullable AnimateCameraCallbackBridge callback) throws RemoteException;

    /**
     * Same as animateCamera, with an extra int that the proxy writes between the update and the
     * callback.
     */
    void animateCameraWithDuration(RemoteObject update, int arg, @Nullable AnimateCameraCallbackBridge callback) throws RemoteException;

    /**
     * Sends MarkerOptions to the remote side and hands back the MarkerDelegate it replies with.
     */
    MarkerDelegate addTileOverlay(MarkerOptions options) throws RemoteException;

    void clear() throws RemoteException;

    /**
     * Returns the remote camera state, decoded from the reply with CameraPosition.CREATOR.
     */
    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * May return null when the reply carries no binder, so callers must check the result before
     * using it.
     */
    UiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(RemoteObject update) throws RemoteException;

    void resetMinMaxZoomPreference() throws RemoteException;

    void setBuildingsEnabled(boolean z) throws RemoteException;

    /**
     * Unlike the other boolean toggles this one returns a value: the remote side's int answer,
     * where nonzero means true.
     */
    boolean setIndoorEnabled(boolean z) throws RemoteException;

    void setInfoWindowAdapter(@Nullable InfoWindowAdapterBridge adapter) throws RemoteException;

    /**
     * null is permitted here by the contract.
     */
    void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds latLngBounds) throws RemoteException;

    /**
     * The id is nullable and is sent as a plain string.
     */
    void setMapId(@Nullable String str) throws RemoteException;

    /**
     * Returns the remote side's int answer as a boolean, where nonzero means true. The style may
     * be null.
     */
    boolean setMapStyle(@Nullable MapStyle style) throws RemoteException;

    void setMapType(int i) throws RemoteException;

    void setMaxZoomPreference(float f) throws RemoteException;

    void setMinZoomPreference(float f) throws RemoteException;

    void setMyLocationEnabled(boolean z) throws RemoteException;

    /**
     * Each listener setter takes a bridge object that the remote side calls back into. The proxy
     * sends the bridge as a binder.
     */
    void setOnCameraChangeListener(@Nullable CameraChangeBridge listener) throws RemoteException;

    void setOnCameraIdleListener(@Nullable CameraIdleBridge listener) throws RemoteException;

    void setOnCameraMoveCanceledListener(@Nullable CameraMoveCanceledBridge listener) throws RemoteException;

    void setOnCameraMoveListener(@Nullable CameraMoveBridge listener) throws RemoteException;

    void setOnCameraMoveStartedListener(@Nullable CameraMoveStartedBridge listener) throws RemoteException;

    void setOnCircleClickListener(@Nullable CircleClickBridge listener) throws RemoteException;

    void setOnGroundOverlayClickListener(@Nullable GroundOverlayClickBridge listener) throws RemoteException;

    void setOnIndoorBuildingFocusedListener(@Nullable IndoorBuildingFocusedBridge listener) throws RemoteException;

    void setOnIndoorStateChangeListener(@Nullable IndoorStateChangeBridge listener) throws RemoteException;

    void setOnInfoWindowClickListener(@Nullable InfoWindowClickBridge listener) throws RemoteException;

    void setOnInfoWindowCloseListener(@Nullable InfoWindowCloseBridge listener) throws RemoteException;

    void setOnInfoWindowLongClickListener(@Nullable InfoWindowLongClickBridge listener) throws RemoteException;

    void setOnMapClickListener(@Nullable MapClickBridge listener) throws RemoteException;

    void setOnMapLoadedCallback(@Nullable MapLoadedBridge callback) throws RemoteException;

    void setOnMarkerClickListener(@Nullable MarkerClickBridge listener) throws RemoteException;

    void setOnMarkerDragListener(@Nullable MarkerDragBridge listener) throws RemoteException;

    void setOnMyLocationChangeListener(@Nullable LocationSourceBridge listener) throws RemoteException;

    void setOnMyLocationClickListener(@Nullable MyLocationClickBridge listener) throws RemoteException;

    void setOnPoiClickListener(@Nullable PoiClickBridge listener) throws RemoteException;

    void setOnPolygonClickListener(@Nullable PolygonClickBridge listener) throws RemoteException;

    void setOnPolylineClickListener(@Nullable PolylineClickBridge listener) throws RemoteException;

    /**
     * The four ints are sent in parameter order, so callers must keep that order.
     */
    void setPadding(int i, int i2, int i3, int i4) throws RemoteException;

    void setTrafficEnabled(boolean z) throws RemoteException;
}
