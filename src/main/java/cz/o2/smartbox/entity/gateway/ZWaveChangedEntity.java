/*
 * Carries one Z-Wave Mode as a ZWaveModeEnum. It is created by Moshi through the no-argument
 * constructor, or built directly with a mode.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.common.enums.ZWaveModeEnum;

public class ZWaveChangedEntity {

  @Json(name = "Mode")
  private ZWaveModeEnum mode;

  public ZWaveChangedEntity() {
  }

  public ZWaveModeEnum getMode() {
    return mode;
  }

  public void setMode(ZWaveModeEnum mode) {
    this.mode = mode;
  }

  public ZWaveChangedEntity(ZWaveModeEnum mode) {
    this.mode = mode;
  }
}
