package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetDeviceInfoRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceInfoResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Reads device info through the shared gateway endpoint.
 */
public interface RemoteGetDeviceInfoRequest {

    /**
     * The response is parsed as a device info entity.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetDeviceInfoResponseEntity>> getDeviceInfo(@p("gatewayId") String gatewayId,
                                                    @h_2("X-smartbox-public-key") String publicKey,
                                                    @a_2 GetDeviceInfoRequestEntity body);

}
