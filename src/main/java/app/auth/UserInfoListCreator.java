/*
 * Reads a UserInfoListParcel from a Parcel. Field 1 is read as a list of EmailUserInfo built with
 * its CREATOR, and any other field number goes to q. If field 1 is absent, the list stays null,
 * and the UserInfoListParcel constructor turns null into an empty list.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import authmodel.EmailUserInfo;

public final class UserInfoListCreator implements Parcelable.Creator<UserInfoListParcel> {
    @Override // android.os.Parcelable.Creator
    public final UserInfoListParcel createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < r) {
            int readInt = parcel.readInt();
            if (((char) readInt) != 1) {
                SafeParcelReader.q(readInt, parcel);
            } else {
                // If field 1 appears more than once, the last list read replaces the earlier ones.
                arrayList = SafeParcelReader.f(parcel, readInt, EmailUserInfo.CREATOR);
            }
        }
        SafeParcelReader.g(r, parcel);
        return new UserInfoListParcel(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final UserInfoListParcel[] newArray(int i) {
        return new UserInfoListParcel[i];
    }
}
