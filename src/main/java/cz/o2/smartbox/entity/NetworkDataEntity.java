/*
 * Holds one Wi-Fi network's settings (name, SSID, BSSID, password, security mode, and active and
 * broadcast flags) and passes them between Android components as a Parcelable. It is built either
 * from an SSID and password alone, or from a WlanvapEntity, in which case the password source
 * depends on the security mode. equals and hashCode cover all seven fields, while hasSameSettings
 * compares only SSID and password.
 */
package cz.o2.smartbox.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cz.o2.smartbox.entity.gateway.WlanvapEntity;

import java.util.Objects;

public class NetworkDataEntity implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, whose read order must match
     * writeToParcel.
     */
    public static final Creator<NetworkDataEntity> CREATOR = new Creator<NetworkDataEntity>() {
        @Override
        public NetworkDataEntity createFromParcel(Parcel in) {
            return new NetworkDataEntity(in);
        }

        @Override
        public NetworkDataEntity[] newArray(int size) {
            return new NetworkDataEntity[size];
        }
    };
    private boolean mActive;
    private String  mBSSID, mName, mPass, mSSID, mSecurity;
    private boolean mBroadcastSSID;

    /**
     * Only SSID and password are set; both flags stay false and the other strings stay null.
     */
    public NetworkDataEntity(String ssid, String pass) {
        mSSID = ssid;
        mPass = pass;
    }

    public NetworkDataEntity(WlanvapEntity wlanvapEntity) {
        mActive = wlanvapEntity.isEnable();
        mName = wlanvapEntity.getName();
        mSSID = wlanvapEntity.getSSID();
        mBSSID = wlanvapEntity.getBSSID();
        mBroadcastSSID = wlanvapEntity.isSSIDAdvertisementEnabled();

        // Without a security object, both the mode and the password stay null. Otherwise a mode
        // containing WEP takes the WEP key, else one containing WPA takes the passphrase, and any
        // other mode leaves the password null. WEP is tested first, so a mode naming both takes
        // the WEP key.
        if (wlanvapEntity.getSecurity() != null) {
            mSecurity = wlanvapEntity.getSecurity().getModeEnabled();
            if (wlanvapEntity.getSecurity().getModeEnabled().contains("WEP")) {
                mPass = wlanvapEntity.getSecurity().getWEPKey();
            } else if (wlanvapEntity.getSecurity().getModeEnabled().contains("WPA")) {
                mPass = wlanvapEntity.getSecurity().getKeyPassPhrase();
            }
        }
    }

    protected NetworkDataEntity(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them, with booleans as single
        // bytes where any nonzero byte means true. Reordering either side would shift every later
        // field.
        mActive = in.readByte() != 0;
        mName = in.readString();
        mSSID = in.readString();
        mBSSID = in.readString();
        mPass = in.readString();
        mSecurity = in.readString();
        mBroadcastSSID = in.readByte() != 0;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes instead of using instanceof, so a subclass instance never equals
        // a NetworkDataEntity.
        if (o == null || NetworkDataEntity.class != o.getClass()) return false;

        NetworkDataEntity that = (NetworkDataEntity) o;

        if (mActive != that.mActive) return false;
        if (mBroadcastSSID != that.mBroadcastSSID) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mSSID != null ? !mSSID.equals(that.mSSID) : that.mSSID != null) return false;
        if (mBSSID != null ? !mBSSID.equals(that.mBSSID) : that.mBSSID != null) return false;
        if (mPass != null ? !mPass.equals(that.mPass) : that.mPass != null) return false;
        return mSecurity != null ? mSecurity.equals(that.mSecurity) : that.mSecurity == null;
    }

    @Override public int describeContents() {
        return 0;
    }

    public String getBSSID() {
        return mBSSID;
    }

    public String getName() {
        return mName;
    }

    public String getPass() {
        return mPass;
    }

    public String getSSID() {
        return mSSID;
    }

    public String getSecurity() {
        return mSecurity;
    }

    /**
     * Looser than equals: two entities with the same SSID and password match even if name, BSSID,
     * security or flags differ. Objects.equals treats null as matching null, and a null argument
     * throws a NullPointerException.
     */
    public boolean hasSameSettings(NetworkDataEntity configureEntity) {
        return Objects.equals(mSSID, configureEntity.getSSID()) && Objects.equals(mPass, configureEntity.getPass());
    }

    @Override public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. For example, all strings
        // null with both flags false gives 0.
        int result = (mActive ? 1 : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mSSID != null ? mSSID.hashCode() : 0);
        result = 31 * result + (mBSSID != null ? mBSSID.hashCode() : 0);
        result = 31 * result + (mPass != null ? mPass.hashCode() : 0);
        result = 31 * result + (mSecurity != null ? mSecurity.hashCode() : 0);
        result = 31 * result + (mBroadcastSSID ? 1 : 0);
        return result;
    }

    public boolean isActive() {
        return mActive;
    }

    public boolean isBroadcastSSID() {
        return mBroadcastSSID;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public void setBSSID(String BSSID) {
        mBSSID = BSSID;
    }

    public void setBroadcastSSID(boolean broadcastSSID) {
        mBroadcastSSID = broadcastSSID;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPass(String pass) {
        mPass = pass;
    }

    public void setSSID(String SSID) {
        mSSID = SSID;
    }

    public void setSecurity(String security) {
        mSecurity = security;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 or 0. This order is the layout the Parcel
        // constructor reads back.
        dest.writeByte((byte) (mActive ? 1 : 0));
        dest.writeString(mName);
        dest.writeString(mSSID);
        dest.writeString(mBSSID);
        dest.writeString(mPass);
        dest.writeString(mSecurity);
        dest.writeByte((byte) (mBroadcastSSID ? 1 : 0));
    }
}
