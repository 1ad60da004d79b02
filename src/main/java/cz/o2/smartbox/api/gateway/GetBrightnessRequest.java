package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBrightnessResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Reads only; the matching write goes through SetButtonBrightnessRequest.
 */
public interface GetBrightnessRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetBrightnessResponseEntity>> getBrightness(@a_2 GetBrightnessRequestEntity body);
}
