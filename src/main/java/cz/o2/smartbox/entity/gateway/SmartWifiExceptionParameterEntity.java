/*
 * Parameter body that carries one MAC address together with preset Mask and Target values.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SmartWifiExceptionParameterEntity {

  /**
   * Instances built through the constructor start with Mask 6 and Target "NoSteer". Only MAC comes
   * from the caller unless the setters change the other two.
   */
  @Json(name = "Mask")
  private int mask = 6;

  @Json(name = "Target")
  private String target = "NoSteer";

  @Json(name = "MAC")
  private String MAC;

  public SmartWifiExceptionParameterEntity(String mac) {
    this.MAC = mac;
  }

  public String getMAC() {
    return MAC;
  }

  public int getMask() {
    return mask;
  }

  public String getTarget() {
    return target;
  }

  public void setMAC(String MAC) {
    this.MAC = MAC;
  }

  public void setMask(int mask) {
    this.mask = mask;
  }

  public void setTarget(String target) {
    this.target = target;
  }
}
