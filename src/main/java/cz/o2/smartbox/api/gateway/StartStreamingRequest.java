package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.StartStreamingRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Same "ws" endpoint and custom content type as every other gateway call.
 */
public interface StartStreamingRequest {

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> startStreaming(@a_2 StartStreamingRequestEntity request);
}
