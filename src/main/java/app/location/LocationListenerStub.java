/*
 * Receiving-side base for location listener binder calls, built with a null descriptor.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;

import app.locationservice.BaseStub;
import app.locationservice.ListenerTransport;
import app.locationservice.ParcelReader;

public abstract class LocationListenerStub extends BaseStub implements LocationListener {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override // BaseStub
    public final boolean dispatchTransaction(int i, Parcel parcel) {
        // Only code 1 is recognised. For it, a `Location` is read from the parcel and the object
        // is locked as a `ListenerTransport`.
        if (i != 1) {
            return false;
        }
        Location location = ParcelReader.readParcelable(parcel, Location.CREATOR);
        synchronized ((ListenerTransport) this) {
            throw null;
        }
    }

    protected LocationListenerStub() {
        super(null);
    }
}
