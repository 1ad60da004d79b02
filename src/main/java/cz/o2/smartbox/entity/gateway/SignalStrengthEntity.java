/*
 * One per-station entry of a signal-strength reply. It pairs a station's MAC address with its
 * integer SignalStrength as Moshi reads them from JSON.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SignalStrengthEntity {

  @Json(name = "MACAddress")
  private String MACAddress;

  /**
   * Kept as a primitive, so a reply without this key leaves it at 0.
   */
  @Json(name = "SignalStrength")
  private int signalStrength;

  public String getMACAddress() {
    return MACAddress;
  }

  public int getSignalStrength() {
    return signalStrength;
  }

  public void setMACAddress(String MACAddress) {
    this.MACAddress = MACAddress;
  }

  public void setSignalStrength(int signalStrength) {
    this.signalStrength = signalStrength;
  }
}
