/*
 * Parameter body for setWLANConfig. mibs wraps a wlanap map from access-point key to
 * WlanvapEntity, so the JSON takes the shape {"mibs":{"wlanap":{key:{...}}}}.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.Map;

public class WifiSetParameterEntity {

  @Json(name = "mibs")
  private MibsEntity mibs;

  public MibsEntity getMibs() {
    return mibs;
  }

  public void setMibs(MibsEntity mibs) {
    this.mibs = mibs;
  }

  public static class MibsEntity {

    @Json(name = "wlanap")
    private Map<String, WlanvapEntity> wlanap;

    public Map<String, WlanvapEntity> getWlanap() {
      return wlanap;
    }

    public void setWlanap(
        Map<String, WlanvapEntity> wlanap) {
      this.wlanap = wlanap;
    }
  }
}
