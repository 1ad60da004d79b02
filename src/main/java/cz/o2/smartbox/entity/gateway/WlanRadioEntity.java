/*
 * Radio details for a wireless access point, read from JSON by Moshi and passed between Android
 * components as a Parcelable. The three strings are written to a Parcel and read back in the same
 * order by the protected constructor, which CREATOR calls. is5Ghz compares the operating band with
 * VALUE_5GHZ.
 */
package cz.o2.smartbox.entity.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

public class WlanRadioEntity implements Parcelable {

  public static final String VALUE_5GHZ = "5GHz";

  @Json(name = "RadioStatus")
  private String radioStatus;

  @Json(name = "SupportedFrequencyBands")
  private String supportedFrequencyBands;

  @Json(name = "OperatingFrequencyBand")
  private String operatingFrequencyBand;

  public String getOperatingFrequencyBand() {
    return operatingFrequencyBand;
  }

  public String getRadioStatus() {
    return radioStatus;
  }

  public String getSupportedFrequencyBands() {
    return supportedFrequencyBands;
  }

  /**
   * Requires operatingFrequencyBand to be set, since a null value throws NullPointerException
   * here. The match is exact and case-sensitive, so "5ghz" returns false.
   */
  public boolean is5Ghz() {
    return operatingFrequencyBand.equals(VALUE_5GHZ);
  }

  public void setOperatingFrequencyBand(String operatingFrequencyBand) {
    this.operatingFrequencyBand = operatingFrequencyBand;
  }

  public void setRadioStatus(String radioStatus) {
    this.radioStatus = radioStatus;
  }

  public void setSupportedFrequencyBands(
      String supportedFrequencyBands) {
    this.supportedFrequencyBands = supportedFrequencyBands;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order must match the Parcel constructor: radio status, then supported bands, then
    // operating band.
    parcel.writeString(radioStatus);
    parcel.writeString(supportedFrequencyBands);
    parcel.writeString(operatingFrequencyBand);
  }

  /**
   * No-argument constructor, used by Moshi and by code that builds an entity by hand.
   */
  public WlanRadioEntity() {
  }

  protected WlanRadioEntity(Parcel in) {
    radioStatus = in.readString();
    supportedFrequencyBands = in.readString();
    operatingFrequencyBand = in.readString();
  }

  public static final Parcelable.Creator<WlanRadioEntity> CREATOR =
      new Parcelable.Creator<WlanRadioEntity>() {
        @Override
        public WlanRadioEntity createFromParcel(Parcel source) {
          return new WlanRadioEntity(source);
        }

        @Override
        public WlanRadioEntity[] newArray(int size) {
          return new WlanRadioEntity[size];
        }
      };
}
