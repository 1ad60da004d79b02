package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDevicePartNameRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Shares the single "ws" endpoint, so the entity body alone decides which device part gets
 * renamed.
 */
public interface SetDevicePartNameRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> setDevicePartName(@a_2 SetDevicePartNameRequestEntity request);
}
