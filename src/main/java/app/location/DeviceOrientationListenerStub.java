/*
 * Receiving-side base for orientation listener binder calls. It passes a null descriptor to
 * `BaseStub`, and only subclasses can construct it.
 */
package app.location;

import android.os.Parcel;

import app.locationservice.BaseStub;

public class DeviceOrientationListenerStub extends BaseStub implements DeviceOrientationListener {
    /**
     * Always 0, set in the static block.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override // BaseStub
    public final boolean dispatchTransaction(int i, Parcel parcel) {
        throw null;
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
