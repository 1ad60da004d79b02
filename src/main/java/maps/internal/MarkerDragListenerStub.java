/*
 * Forwards marker drag events from the map service to the listener held by the MarkerDragBridge
 * subclass. Code 1 triggers onMarkerDragStart, 2 onMarkerDragEnd and 3 onMarkerDrag, so the code
 * values do not follow event order. Each code reads one marker binder and wraps it in a Marker
 * before the listener call.
 */
package maps.internal;

import android.os.Parcel;

import maps.MarkerDragBridge;
import model.Marker;
import remote.BaseStub;
import remote.MarkerDelegate;
import remote.MarkerDelegateStub;

public abstract class MarkerDragListenerStub extends BaseStub
{
    public MarkerDragListenerStub()
    {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2)
    {
        // Codes outside 1 to 3 return false without reading the parcel or writing a reply.
        if (i != 1)
        {
            if (i != 2)
            {
                if (i != 3)
                {
                    return false;
                }
                MarkerDelegate delegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                MarkerDragBridge bridge = (MarkerDragBridge) this;
                Marker marker = new Marker(delegate);
                bridge.listener.onMarkerDrag(marker);
            }
            else
            {
                MarkerDelegate delegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
                MarkerDragBridge bridge = (MarkerDragBridge) this;
                Marker marker = new Marker(delegate);
                bridge.listener.onMarkerDragEnd(marker);
            }
        }
        else
        {
            MarkerDelegate delegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            MarkerDragBridge bridge = (MarkerDragBridge) this;
            Marker marker = new Marker(delegate);
            bridge.listener.onMarkerDragStart(marker);
        }
        // Every handled code ends with the same empty no-exception reply.
        parcel2.writeNoException();
        return true;
    }
}
