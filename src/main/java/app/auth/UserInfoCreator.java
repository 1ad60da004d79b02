/*
 * Reads a UserInfo from a Parcel as numbered fields until the bound returned by r is reached.
 * Fields 1 to 6 and field 8 are strings, field 7 is a boolean, and any other number goes to q. A
 * field absent from the parcel keeps null, or false for field 7.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserInfoCreator implements Parcelable.Creator<UserInfo> {
    @Override // android.os.Parcelable.Creator
    public final UserInfo createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        String field1 = null;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field8 = null;
        boolean field7 = false;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    field1 = SafeParcelReader.c(readInt, parcel);
                    break;
                case 2:
                    field2 = SafeParcelReader.c(readInt, parcel);
                    break;
                case 3:
                    field3 = SafeParcelReader.c(readInt, parcel);
                    break;
                case 4:
                    field4 = SafeParcelReader.c(readInt, parcel);
                    break;
                case 5:
                    field5 = SafeParcelReader.c(readInt, parcel);
                    break;
                case 6:
                    field6 = SafeParcelReader.c(readInt, parcel);
                    break;
                case 7:
                    field7 = SafeParcelReader.h(readInt, parcel);
                    break;
                // '\b' is char 8, so this case handles field number 8.
                case '\b':
                    field8 = SafeParcelReader.c(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.q(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.g(r, parcel);
        // The constructor receives the fields in the order 1, 2, 5, 4, 3, 6, 7, 8. For example,
        // field 3 goes into the fifth parameter, so reordering these arguments changes where each
        // value is stored.
        return new UserInfo(field1, field2, field5, field4, field3, field6, field7, field8);
    }

    @Override // android.os.Parcelable.Creator
    public final UserInfo[] newArray(int i) {
        return new UserInfo[i];
    }
}
