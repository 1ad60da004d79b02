package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.FactoryResetRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Factory reset, answered with the same response type as a reboot.
 */
public interface RemoteGwFactoryResetRequest {

    /**
     * Only the body type separates this from a plain reboot on the shared endpoint.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<RebootResponseEntity>> reset(@p("gatewayId") String gatewayId, @h_2("X-smartbox-public-key") String publicKey,
            @a_2 FactoryResetRequestEntity body);
}
