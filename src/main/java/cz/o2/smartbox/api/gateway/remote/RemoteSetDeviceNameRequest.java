package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDeviceNameRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * The device name travels in the request body; the path only carries the gateway id.
 */
public interface RemoteSetDeviceNameRequest {

    /**
     * The public key header and gateway id must both be given for the gateway to accept the call.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setDeviceName(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetDeviceNameRequestEntity requestEntity);
}
