package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.DeviceOnOffRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Declared with a Void body, so only the status of the raw response tells success.
 */
public interface OnOffRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<Void>> setOnOff(@a_2 DeviceOnOffRequestEntity body);
}
