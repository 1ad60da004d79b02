/*
 * Wraps the reply to SignalStrengthRequestEntity: its status array becomes a list of
 * SignalStrengthEntity, or null when the key is absent.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import java.util.List;

public class SignalStrengthResponseEntity {

  @Json(name = "status")
  private List<SignalStrengthEntity> status;

  public List<SignalStrengthEntity> getStatus() {
    return status;
  }

  public void setStatus(
      List<SignalStrengthEntity> status) {
    this.status = status;
  }
}
