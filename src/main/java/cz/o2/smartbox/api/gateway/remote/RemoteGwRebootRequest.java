package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.RebootRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Reboot shares its response type with factory reset.
 */
public interface RemoteGwRebootRequest {

    /**
     * Posted to the shared gateway endpoint with the reboot body.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<RebootResponseEntity>> reboot(@p("gatewayId") String gatewayId, @h_2("X-smartbox-public-key") String publicKey,
            @a_2 RebootRequestEntity body);
}
