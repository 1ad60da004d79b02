package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetConnectedDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;
import cz.o2.smartbox.entity.gateway.GetTopologyRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Both calls post to the shared "ws" endpoint and return GetConnectedDevicesResponseEntity.
 */
public interface GetConnectedDevicesRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetConnectedDevicesResponseEntity>> getConnectedDevices(@a_2 GetConnectedDevicesRequestEntity body);

    /**
     * The topology reuses the connected-devices reply shape rather than a dedicated type.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetConnectedDevicesResponseEntity>> getTopology(@a_2 GetTopologyRequestEntity getTopologyRequestEntity);
}
