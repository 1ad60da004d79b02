package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetZWaveRequestEntity;
import cz.o2.smartbox.entity.gateway.GetZWaveResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Lists Z-Wave devices; the operation is chosen by the body type.
 */
public interface RemoteGetZWaveDevicesRequest {

    /**
     * The reply is parsed as a Z-Wave response entity.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetZWaveResponseEntity>> getDevices(@p("gatewayId") String gatewayId, @h_2("X-smartbox-public-key") String publicKey,
                                            @a_2 GetZWaveRequestEntity body);

}
