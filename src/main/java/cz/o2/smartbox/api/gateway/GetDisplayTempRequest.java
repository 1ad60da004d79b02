/*
 * Requests the display temperature. The single method takes GetDisplayTempRequestEntity and
 * carries the shared content-type string and ws path, like the other gateway interfaces.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetDisplayTempRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDisplayTempResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface GetDisplayTempRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetDisplayTempResponseEntity>> getDisplayTemp(@a_2 GetDisplayTempRequestEntity body);
}
