/*
 * Holds the single WanMode string that SetWanModeRequestEntity turns into JSON as the parameters
 * of its request.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class SetWanModeParameterEntity {

  @Json(name = "WanMode")
  private String wanMode;

  public SetWanModeParameterEntity(String wanMode) {
    this.wanMode = wanMode;
  }

  public String getWanMode() {
    return wanMode;
  }

  public void setWanMode(String wanMode) {
    this.wanMode = wanMode;
  }
}
