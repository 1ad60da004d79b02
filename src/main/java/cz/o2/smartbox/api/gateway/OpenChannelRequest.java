/*
 * Opens a channel and returns a GetEventsResponseEntity, the same reply type GetEventsRequest
 * uses. The method carries the shared content-type string and ws path.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetEventsResponseEntity;
import cz.o2.smartbox.entity.gateway.OpenChannelRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

public interface OpenChannelRequest {

    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetEventsResponseEntity>> getChannelId(@a_2 OpenChannelRequestEntity body);
}
