/*
 * Declares one event-subscription call that takes a SubscribeEventRequestEntity, is annotated with
 * the ws-4-call content type and "ws", and yields BaseGatewayResponseEntity inside a wrapper.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SubscribeEventRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface SubscribeEventRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<BaseGatewayResponseEntity>> subscribeEvent(@a_2 SubscribeEventRequestEntity request);
}
