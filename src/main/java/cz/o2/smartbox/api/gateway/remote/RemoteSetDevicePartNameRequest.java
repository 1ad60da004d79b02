package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDevicePartNameRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Renames one part of a device through the shared gateway path rather than a dedicated endpoint.
 */
public interface RemoteSetDevicePartNameRequest {

    /**
     * The reply is only the base gateway response, so the caller gets status and no echoed name.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setDevicePartName(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetDevicePartNameRequestEntity requestEntity);
}
