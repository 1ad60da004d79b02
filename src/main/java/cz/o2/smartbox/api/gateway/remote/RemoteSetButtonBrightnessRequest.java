package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetButtonBrightnessRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Sets button brightness through the shared gateway endpoint.
 */
public interface RemoteSetButtonBrightnessRequest {

    /**
     * Returns the base response, while the read uses a separate brightness interface.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setBrightness(@p("gatewayId") String gatewayId,
                                                  @h_2("X-smartbox-public-key") String publicKey,
                                                  @a_2 SetButtonBrightnessRequestEntity body);
}
