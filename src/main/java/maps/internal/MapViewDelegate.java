/*
 * Binder contract for a remote map view. The host forwards each lifecycle event as its own call
 * and gets the map either directly as a RemoteObject or later through a MapReadyCallbackBridge.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import maps.MapReadyCallbackBridge;
import wrapper.RemoteObject;

public interface MapViewDelegate extends IInterface
{
    RemoteObject getMap() throws RemoteException;

    /**
     * The remote answer arrives at the bridge's MapReadyCallbackStub.handleTransaction under code
     * 1.
     */
    void getMapAsync(MapReadyCallbackBridge iOnMapReadyCallback) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
