package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.ZWaveStateRequestEntity;
import cz.o2.smartbox.entity.gateway.ZWaveStateResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * A read call on the shared "ws" path, returning its own state response type.
 */
public interface ZWaveStateRequest {

  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<ZWaveStateResponseEntity>> getZwaveState(@a_2 ZWaveStateRequestEntity request);
}
