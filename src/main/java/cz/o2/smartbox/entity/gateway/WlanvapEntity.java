/*
 * Represents one wireless access point, with SSID, BSSID, VAP status, enable flags, the
 * connected-device count and a nested SecurityEntity. It is what the wlanap map in
 * WifiSetParameterEntity holds. Moshi maps the annotated fields. The transient name is skipped in
 * JSON, and radioEntity carries no @Json name. Both this class and SecurityEntity are Parcelable.
 * Each writeToParcel and its protected Parcel constructor must handle fields in exactly the same
 * order. Nested entities are written and rebuilt through their own Parcelable code.
 */
package cz.o2.smartbox.entity.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import java.util.Arrays;
import java.util.List;

public class WlanvapEntity implements Parcelable {

  @Json(name = "VAPStatus")
  private String VAPStatus;

  @Json(name = "BSSID")
  private String BSSID;

  @Json(name = "SSID")
  private String SSID;

  @Json(name = "SSIDAdvertisementEnabled")
  private boolean SSIDAdvertisementEnabled;

  /**
   * A boxed Integer, so a missing count stays null rather than 0. writeValue and readValue carry
   * that null across a Parcel.
   */
  @Json(name = "AssociatedDeviceNumberOfEntries")
  private Integer associatedDeviceNumberOfEntries;

  @Json(name = "Security")
  private SecurityEntity security;

  @Json(name = "Enable")
  private boolean enable;

  @Json(name = "PersistentEnable")
  private boolean persistentEnable;

  private WlanRadioEntity radioEntity;

  /**
   * The transient keyword keeps name out of Moshi JSON. It is also not written to the Parcel, so a
   * copy rebuilt from a Parcel has a null name.
   */
  private transient String name;

  public Integer getAssociatedDeviceNumberOfEntries() {
    return associatedDeviceNumberOfEntries;
  }

  public String getBSSID() {
    return BSSID;
  }

  public String getName() {
    return name;
  }

  public WlanRadioEntity getRadioEntity() {
    return radioEntity;
  }

  public String getSSID() {
    return SSID;
  }

  public SecurityEntity getSecurity() {
    return security;
  }

  public String getVAPStatus() {
    return VAPStatus;
  }

  public boolean isEnable() {
    return enable;
  }

  public boolean isPersistentEnable() {
    return persistentEnable;
  }

  public boolean isSSIDAdvertisementEnabled() {
    return SSIDAdvertisementEnabled;
  }

  public void setAssociatedDeviceNumberOfEntries(Integer associatedDeviceNumberOfEntries) {
    this.associatedDeviceNumberOfEntries = associatedDeviceNumberOfEntries;
  }

  public void setBSSID(String BSSID) {
    this.BSSID = BSSID;
  }

  /**
   * Setting enable also sets persistentEnable to the same value, so both JSON flags move together.
   * Call setPersistentEnable afterwards if they must differ.
   */
  public void setEnable(boolean enable) {
    this.enable = enable;
    this.persistentEnable = enable;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPersistentEnable(boolean persistentEnable) {
    this.persistentEnable = persistentEnable;
  }

  public void setRadioEntity(WlanRadioEntity radioEntity) {
    this.radioEntity = radioEntity;
  }

  public void setSSID(String SSID) {
    this.SSID = SSID;
  }

  public void setSSIDAdvertisementEnabled(boolean SSIDAdvertisementEnabled) {
    this.SSIDAdvertisementEnabled = SSIDAdvertisementEnabled;
  }

  public void setSecurity(SecurityEntity security) {
    this.security = security;
  }

  public void setVAPStatus(String VAPStatus) {
    this.VAPStatus = VAPStatus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This field order is a contract with the Parcel constructor below. Each boolean travels as
    // one byte, 1 for true and 0 for false.
    dest.writeString(this.VAPStatus);
    dest.writeString(this.BSSID);
    dest.writeString(this.SSID);
    dest.writeByte(this.SSIDAdvertisementEnabled ? (byte) 1 : (byte) 0);
    dest.writeValue(this.associatedDeviceNumberOfEntries);
    dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    dest.writeByte(this.persistentEnable ? (byte) 1 : (byte) 0);
    // A null radioEntity or security may be written, because writeParcelable records the null and
    // readParcelable returns it.
    dest.writeParcelable(this.radioEntity, flags);
    dest.writeParcelable(this.security, flags);
  }

  public WlanvapEntity() {
  }

  protected WlanvapEntity(Parcel in) {
    this.VAPStatus = in.readString();
    this.BSSID = in.readString();
    this.SSID = in.readString();
    this.SSIDAdvertisementEnabled = in.readByte() != 0;
    // readValue uses the Integer class loader, and a null written by writeValue comes back as
    // null.
    this.associatedDeviceNumberOfEntries = (Integer) in.readValue(Integer.class.getClassLoader());
    this.enable = in.readByte() != 0;
    this.persistentEnable = in.readByte() != 0;
    // Each nested entity is rebuilt by its own CREATOR, found through that class's loader.
    this.radioEntity = in.readParcelable(WlanRadioEntity.class.getClassLoader());
    this.security = in.readParcelable(SecurityEntity.class.getClassLoader());
  }

  public static final Parcelable.Creator<WlanvapEntity> CREATOR =
      new Parcelable.Creator<WlanvapEntity>() {
        @Override
        public WlanvapEntity createFromParcel(Parcel source) {
          return new WlanvapEntity(source);
        }

        @Override
        public WlanvapEntity[] newArray(int size) {
          return new WlanvapEntity[size];
        }
      };

  public static class SecurityEntity implements Parcelable {
    @Json(name = "ModesSupported")
    private String modesSupported;

    @Json(name = "ModeEnabled")
    private String modeEnabled;

    @Json(name = "WEPKey")
    private String WEPKey;

    @Json(name = "PreSharedKey")
    private String preSharedKey;

    @Json(name = "KeyPassPhrase")
    private String keyPassPhrase;

    /**
     * Cached split of modesSupported. It is filled lazily by getModeList or set directly by
     * setModeList, and it is kept in the Parcel.
     */
    private List<String> modeList;

    public String getKeyPassPhrase() {
      return keyPassPhrase;
    }

    public String getModeEnabled() {
      return modeEnabled;
    }

    public List<String> getModeList() {
      // Splits on commas and trims the whitespace around each comma, so "None , WPA2-Personal"
      // gives [None, WPA2-Personal]. A leading space before the first item survives, because only
      // spaces next to commas are removed. The result is cached, so a later setModesSupported does
      // not refresh it. modesSupported must be non-null while the cache is empty, or split throws
      // NullPointerException.
      if (modeList == null) {
        // Arrays.asList returns a fixed-size list, so adding to or removing from the returned list
        // throws UnsupportedOperationException.
        modeList = Arrays.asList(modesSupported.split("\\s*,\\s*"));
      }
      return modeList;
    }

    public String getModesSupported() {
      return modesSupported;
    }

    public String getPreSharedKey() {
      return preSharedKey;
    }

    public String getWEPKey() {
      return WEPKey;
    }

    public void setKeyPassPhrase(String keyPassPhrase) {
      this.keyPassPhrase = keyPassPhrase;
    }

    public void setModeEnabled(String modeEnabled) {
      this.modeEnabled = modeEnabled;
    }

    /**
     * Replaces the cached list without touching modesSupported, so the two can disagree
     * afterwards.
     */
    public void setModeList(List<String> modeList) {
      this.modeList = modeList;
    }

    public void setModesSupported(String modesSupported) {
      this.modesSupported = modesSupported;
    }

    public void setPreSharedKey(String preSharedKey) {
      this.preSharedKey = preSharedKey;
    }

    public void setWEPKey(String WEPKey) {
      this.WEPKey = WEPKey;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.modesSupported);
      dest.writeString(this.modeEnabled);
      dest.writeString(this.WEPKey);
      dest.writeString(this.preSharedKey);
      dest.writeString(this.keyPassPhrase);
      // writeStringList accepts a null list, and createStringArrayList then returns null, so an
      // unfilled cache stays unfilled after parcelling.
      dest.writeStringList(this.modeList);
    }

    public SecurityEntity() {
    }

    protected SecurityEntity(Parcel in) {
      this.modesSupported = in.readString();
      this.modeEnabled = in.readString();
      this.WEPKey = in.readString();
      this.preSharedKey = in.readString();
      this.keyPassPhrase = in.readString();
      // The list is rebuilt as an ArrayList, so after parcelling it can be modified, unlike the
      // fixed-size list from getModeList.
      this.modeList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SecurityEntity> CREATOR =
        new Parcelable.Creator<SecurityEntity>() {
          @Override
          public SecurityEntity createFromParcel(Parcel source) {
            return new SecurityEntity(source);
          }

          @Override
          public SecurityEntity[] newArray(int size) {
            return new SecurityEntity[size];
          }
        };
  }
}
