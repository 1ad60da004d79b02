package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetAllDevicesRequestEntity;
import cz.o2.smartbox.entity.gateway.GetConnectedDevicesResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Lists all devices through the shared gateway endpoint.
 */
public interface RemoteGetAllDevicesRequest {

    /**
     * The reply reuses the connected-devices response type, so it is parsed exactly like the
     * connected list.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetConnectedDevicesResponseEntity>> getAllDevices(@p("gatewayId") String gatewayId,
                                                          @h_2("X-smartbox-public-key") String publicKey,
                                                          @a_2 GetAllDevicesRequestEntity body);

}
