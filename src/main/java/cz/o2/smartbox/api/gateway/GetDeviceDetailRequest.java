package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetDeviceDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * One call per device detail; the body entity names the device to query.
 */
public interface GetDeviceDetailRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetDeviceDetailResponseEntity>> getDeviceDetail(@a_2 GetDeviceDetailRequestEntity body);
}
