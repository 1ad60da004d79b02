/*
 * Describes one gateway interface: its name, flags, Enable and Status booleans, and two maps of
 * linked interfaces keyed by name. Each map value is an IntfEntity that holds just a Name.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.Map;

public class WifiBaseEntity {

  @Json(name = "Enable")
  private boolean Enable;

  @Json(name = "Flags")
  private String Flags;

  /**
   * LLIntf and ULIntf take the JSON object's keys as map keys. From each value only Name is kept,
   * and any other keys are skipped.
   */
  @Json(name = "LLIntf")
  private Map<String, IntfEntity> LLIntf;

  @Json(name = "Name")
  private String Name;

  @Json(name = "Status")
  private boolean Status;

  @Json(name = "ULIntf")
  private Map<String, IntfEntity> ULIntf;

  public String getFlags() {
    return Flags;
  }

  public Map<String, IntfEntity> getLLIntf() {
    return LLIntf;
  }

  public String getName() {
    return Name;
  }

  public Map<String, IntfEntity> getULIntf() {
    return ULIntf;
  }

  public boolean isEnable() {
    return Enable;
  }

  public boolean isStatus() {
    return Status;
  }

  public void setEnable(boolean enable) {
    Enable = enable;
  }

  public void setFlags(String flags) {
    Flags = flags;
  }

  public void setLLIntf(
      Map<String, IntfEntity> LLIntf) {
    this.LLIntf = LLIntf;
  }

  public void setName(String name) {
    Name = name;
  }

  public void setStatus(boolean status) {
    Status = status;
  }

  public void setULIntf(
      Map<String, IntfEntity> ULIntf) {
    this.ULIntf = ULIntf;
  }

  /**
   * Static nested class, so Moshi can create it on its own. It reads only the JSON Name key into
   * mName.
   */
  public static class IntfEntity {

    @Json(name = "Name")
    private String mName;

    public String getName() {
      return mName;
    }

    public void setName(String name) {
      this.mName = name;
    }
  }
}
