/*
 * Answers the map service's requests for info-window views. Code 1 asks the adapter of the
 * InfoWindowAdapterBridge subclass for getInfoWindow, and code 2 asks it for getInfoContents. Each
 * time, the incoming marker binder is wrapped in a Marker first. The resulting view is wrapped in
 * an ObjectWrapper and written back as a binder.
 */
package maps.internal;

import android.os.Parcel;

import androidx.compose.ui.platform.u1_2;

import maps.InfoWindowAdapterBridge;
import model.Marker;
import remote.BaseStub;
import remote.MarkerDelegate;
import remote.MarkerDelegateStub;
import remote.ParcelCodec;
import wrapper.ObjectWrapper;

public abstract class InfoWindowAdapterStub extends BaseStub
{
    public InfoWindowAdapterStub()
    {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2)
    {
        MarkerDelegate markerDelegate;
        u1_2 view;
        if (i != 1)
        {
            if (i != 2)
            {
                return false;
            }
            markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            InfoWindowAdapterBridge bridge = (InfoWindowAdapterBridge) this;
            Marker marker = new Marker(markerDelegate);
            view = bridge.adapter.getInfoContents(marker);
        }
        else
        {
            markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            InfoWindowAdapterBridge bridge = (InfoWindowAdapterBridge) this;
            Marker marker = new Marker(markerDelegate);
            view = bridge.adapter.getInfoWindow(marker);
        }
        ObjectWrapper wrapper = new ObjectWrapper<>(view);
        // The no-exception header must come before the wrapper, because the caller reads the
        // header before the result.
        parcel2.writeNoException();
        ParcelCodec.writeBinder(parcel2, wrapper);
        return true;
    }
}
