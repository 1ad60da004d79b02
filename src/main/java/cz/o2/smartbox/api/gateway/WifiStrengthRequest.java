package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.SignalStrengthRequestEntity;
import cz.o2.smartbox.entity.gateway.SignalStrengthResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * The header must stay in place: the gateway expects this custom JSON call type on "ws".
 */
public interface WifiStrengthRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<SignalStrengthResponseEntity>> getWifiStrength(@a_2 SignalStrengthRequestEntity request);
}
