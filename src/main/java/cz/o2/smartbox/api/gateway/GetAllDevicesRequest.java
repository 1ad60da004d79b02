package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetAllDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Replies with the same entity as the connected-devices query, so one parser serves both.
 */
public interface GetAllDevicesRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetConnectedDevicesResponseEntity>> getAllDevices(
            @a_2 GetAllDevicesRequestEntity getAllDevicesRequestEntity);
}
