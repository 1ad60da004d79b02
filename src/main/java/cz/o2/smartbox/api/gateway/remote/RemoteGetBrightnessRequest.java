package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBrightnessResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Reads brightness through the shared gateway endpoint.
 */
public interface RemoteGetBrightnessRequest {
    /**
     * The public key header is required alongside the gateway path id.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetBrightnessResponseEntity>> getBrightness(@p("gatewayId") String gatewayId,
                                                    @h_2("X-smartbox-public-key") String publicKey,
                                                    @a_2 GetBrightnessRequestEntity body);


}
