/*
 * Fetches gateway events by sending GetEventsRequestEntity. OpenChannelRequest returns the same
 * GetEventsResponseEntity type, so both calls share one response shape.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetEventsRequestEntity;
import cz.o2.smartbox.entity.gateway.GetEventsResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface GetEventsRequest {

    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetEventsResponseEntity>> getEvents(@a_2 GetEventsRequestEntity body);

}
