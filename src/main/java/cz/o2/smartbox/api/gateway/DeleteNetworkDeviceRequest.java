package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeleteNetworkDeviceRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Posts to the shared "ws" endpoint, so the request entity alone decides which device is deleted.
 */
public interface DeleteNetworkDeviceRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<BaseGatewayResponseEntity>> deleteNetworkDevice(@a_2 DeleteNetworkDeviceRequestEntity body);
}
