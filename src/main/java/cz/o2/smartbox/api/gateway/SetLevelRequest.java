package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.SetLevelRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Void body: only the response status and headers are read, never a payload.
 */
public interface SetLevelRequest {
  @i_2("Content-Type: application/x-sah-ws-4-call+json")
  @l("ws")
  s<retrofit2.l<Void>> setLevel(@a_2 SetLevelRequestEntity request);
}
