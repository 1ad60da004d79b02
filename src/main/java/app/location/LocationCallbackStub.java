/*
 * Decodes incoming location callback binder transactions and delivers them through the listener
 * wrapper's executor. Code 1 carries a `LocationResult`, code 2 carries a `LocationAvailability`,
 * and each is wrapped in its notifier and run via `ListenerNotifier`. The casts mean every
 * concrete instance must be a `CallbackTransport`.
 */
package app.location;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.apiclient.ListenerNotifier;
import app.apiclient.ListenerWrapper;
import app.locationservice.AvailabilityNotifier;
import app.locationservice.BaseStub;
import app.locationservice.CallbackTransport;
import app.locationservice.ParcelReader;
import app.locationservice.ResultNotifier;

public abstract class LocationCallbackStub extends BaseStub implements LocationCallbackInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    @Override // BaseStub
    public final boolean dispatchTransaction(int i, Parcel parcel) {
        if (i == 1) {
            LocationResult locationResult = ParcelReader.readParcelable(parcel, LocationResult.CREATOR);
            // Works only when this object is a `CallbackTransport`; any other subclass would fail
            // this cast.
            CallbackTransport transport = (CallbackTransport) this;
            ResultNotifier resultNotifier = new ResultNotifier(locationResult);
            ListenerWrapper holder = transport.holder;
            // Delivery happens on the wrapper's executor, not the binder thread.
            holder.executor.execute(new ListenerNotifier(holder, resultNotifier));
        } else if (i == 2) {
            LocationAvailability locationAvailability = ParcelReader.readParcelable(parcel, LocationAvailability.CREATOR);
            CallbackTransport transport = (CallbackTransport) this;
            AvailabilityNotifier availabilityNotifier = new AvailabilityNotifier(locationAvailability);
            ListenerWrapper holder = transport.holder;
            holder.executor.execute(new ListenerNotifier(holder, availabilityNotifier));
        } else {
            // Returning false marks the transaction code as unhandled; true is returned for codes
            // 1 and 2.
            return false;
        }
        return true;
    }
}
