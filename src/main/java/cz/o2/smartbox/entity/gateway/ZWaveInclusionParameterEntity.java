/*
 * Parameter body that puts one InclusionAction under the JSON key action. The action is given at
 * construction and can be replaced with setAction.
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

import cz.o2.smartbox.types.InclusionAction;

public class ZWaveInclusionParameterEntity {

  @Json(name = "action")
  private InclusionAction action;

  public ZWaveInclusionParameterEntity(InclusionAction action) {
    this.action = action;
  }

  public InclusionAction getAction() {
    return action;
  }

  public void setAction(InclusionAction action) {
    this.action = action;
  }
}
