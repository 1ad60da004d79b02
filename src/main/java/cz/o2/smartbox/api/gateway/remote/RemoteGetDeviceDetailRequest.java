package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetDeviceDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Fetches a single device's detail through the shared gateway endpoint.
 */
public interface RemoteGetDeviceDetailRequest {

    /**
     * The body identifies the operation; the path carries only the gateway id.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetDeviceDetailResponseEntity>> getDeviceDetail(@p("gatewayId") String gatewayId,
                                                        @h_2("X-smartbox-public-key") String publicKey,
                                                        @a_2 GetDeviceDetailRequestEntity body);


}
