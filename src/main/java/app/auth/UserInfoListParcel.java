/*
 * Wraps a list of user info so it can be written to a Parcel, with UserInfoListCreator reading it
 * back.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.ui.platform.r2_2;

import java.util.ArrayList;
import java.util.List;

import parcelable.AbstractParcelable;

public final class UserInfoListParcel extends AbstractParcelable {
    public static final Parcelable.Creator<UserInfoListParcel> CREATOR = new UserInfoListCreator();
    public final List userInfos;

    public UserInfoListParcel(ArrayList arrayList) {
        // A null list is replaced with a new empty one, so userInfos is never null.
        this.userInfos = arrayList == null ? new ArrayList() : arrayList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int v = r2_2.v(20293, parcel);
        // Writes userInfos as field 1, the same number UserInfoListCreator reads back, between the
        // calls to v and w.
        r2_2.u(parcel, 1, this.userInfos);
        r2_2.w(v, parcel);
    }
}
