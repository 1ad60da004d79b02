/*
 * Rebuilds `LocationRequestParams` from a safe-parcel stream. It reads field headers until the
 * position reaches `end`, dispatches on field ids 1 to 5, and lets `SafeParcelReader.q` handle any
 * other id. Fields missing from the parcel keep their defaults: enabled true, interval 50, delta
 * 0, expiration and count at their type maxima.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        boolean enabled = true;
        float minDelta = 0.0f;
        long interval = 50;
        long expiration = Long.MAX_VALUE;
        int count = Integer.MAX_VALUE;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to `char` keeps the low 16 bits as the field id; for example, header
            // 0x00080002 gives id 2, the interval.
            char c = (char) header;
            if (c == 1) {
                enabled = SafeParcelReader.h(header, parcel);
            } else if (c == 2) {
                interval = SafeParcelReader.n(header, parcel);
            } else if (c == 3) {
                minDelta = SafeParcelReader.j(header, parcel);
            } else if (c == 4) {
                expiration = SafeParcelReader.n(header, parcel);
            } else if (c != 5) {
                SafeParcelReader.q(header, parcel);
            } else {
                count = SafeParcelReader.m(header, parcel);
            }
        }
        // Called after the loop with `end`, once every field has been read or skipped.
        SafeParcelReader.g(end, parcel);
        return new LocationRequestParams(enabled, interval, minDelta, expiration, count);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationRequestParams[i];
    }
}
