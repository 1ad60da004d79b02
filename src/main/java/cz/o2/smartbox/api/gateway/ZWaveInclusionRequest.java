/*
 * Declares one call that starts Z-Wave inclusion from a ZWaveInclusionRequestEntity, is tagged
 * with the ws-4-call content type and "ws", and yields BaseGatewayResponseEntity in a wrapper.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.ZWaveInclusionRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface ZWaveInclusionRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> startInclusion(@a_2 ZWaveInclusionRequestEntity requestEntity);
}
