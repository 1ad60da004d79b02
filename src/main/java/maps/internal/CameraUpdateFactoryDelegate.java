/*
 * Binder contract that turns a CameraPosition into an opaque remote camera-update object, which
 * the map's camera methods accept.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import wrapper.RemoteObject;

public interface CameraUpdateFactoryDelegate extends IInterface
{
    RemoteObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException;
}
