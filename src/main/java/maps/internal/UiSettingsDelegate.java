/*
 * Binder contract for toggling the remote map's UI controls and gestures, with one boolean setter
 * for each. setAllGesturesEnabled is a separate call of its own. None of the setters returns a
 * value.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface
{
    void setAllGesturesEnabled(boolean z) throws RemoteException;

    void setCompassEnabled(boolean isEnable) throws RemoteException;

    void setIndoorLevelPickerEnabled(boolean z) throws RemoteException;

    void setMapToolbarEnabled(boolean isEnable) throws RemoteException;

    void setMyLocationButtonEnabled(boolean isEnable) throws RemoteException;

    void setRotateGesturesEnabled(boolean z) throws RemoteException;

    void setScrollGesturesEnabled(boolean isEnable) throws RemoteException;

    void setTiltGesturesEnabled(boolean isEnable) throws RemoteException;

    void setZoomControlsEnabled(boolean isEnable) throws RemoteException;

    void setZoomGesturesEnabled(boolean isEnable) throws RemoteException;
}
