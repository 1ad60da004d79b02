/*
 * Declares three display-temperature calls, each taking its own request entity (cloud, sensor or
 * value) and yielding BaseGatewayResponseEntity inside the same wrapper types.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempCloudRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempSensorRequestEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayTempValueRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface SetDisplayTempRequest {
  /**
   * All three carry identical annotations, the ws-4-call content type and the "ws" value, so only
   * the entity passed in tells one call from another.
   */
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setDisplayTempCloud(@a_2 SetDisplayTempCloudRequestEntity request);

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setDisplayTempSensor(@a_2 SetDisplayTempSensorRequestEntity request);

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setDisplayTempValue(@a_2 SetDisplayTempValueRequestEntity request);
}
