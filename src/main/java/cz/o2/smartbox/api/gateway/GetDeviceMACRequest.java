package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetDeviceMACRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceMACResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Posts to the shared "ws" endpoint; the body entity selects the MAC lookup.
 */
public interface GetDeviceMACRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetDeviceMACResponseEntity>> getDeviceMAC(@a_2 GetDeviceMACRequestEntity body);
}
