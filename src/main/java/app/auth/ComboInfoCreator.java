/*
 * Rebuilds a ComboInfo from a Parcel by reading numbered fields until the bound returned by r is
 * reached. Field 1 is read as a ComboHeader, field 2 as a ComboBody and field 3 as a ComboFooter,
 * each through its own CREATOR. Any field missing from the parcel stays null in the result.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import authmodel.ComboFooter;

public final class ComboInfoCreator implements Parcelable.Creator<ComboInfo> {
    @Override // android.os.Parcelable.Creator
    public final ComboInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        ComboHeader header = null;
        ComboBody body = null;
        ComboFooter footer = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits, which hold the field number, while the
            // full int is still passed to the reader calls.
            char c = (char) readInt;
            if (c == 1) {
                header = SafeParcelReader.b(parcel, readInt, ComboHeader.CREATOR);
            } else if (c == 2) {
                body = SafeParcelReader.b(parcel, readInt, ComboBody.CREATOR);
            } else if (c != 3) {
                SafeParcelReader.q(readInt, parcel);
            } else {
                footer = SafeParcelReader.b(parcel, readInt, ComboFooter.CREATOR);
            }
        }
        SafeParcelReader.g(end, parcel);
        return new ComboInfo(header, body, footer);
    }

    @Override // android.os.Parcelable.Creator
    public final ComboInfo[] newArray(int i) {
        return new ComboInfo[i];
    }
}
