package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.ForceRemoveRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Uses the common "ws" endpoint; the node to remove is identified in the body entity.
 */
public interface ZWaveForceRemoveRequest {

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> forceRemove(@a_2 ForceRemoveRequestEntity requestEntity);
}
