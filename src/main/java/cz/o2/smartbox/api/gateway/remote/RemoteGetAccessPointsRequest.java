package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.AccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.AccessPointResponseEntity;
import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CheckAccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.GuestAccessPointRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * All three calls share one path, and the body type selects the operation on the gateway.
 */
public interface RemoteGetAccessPointsRequest {

    /**
     * The guest variant returns the same response type, so callers cannot tell the two lists apart
     * by type alone.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<AccessPointResponseEntity>> getAccessPoints(@p("gatewayId") String gatewayId,
                                                     @h_2("X-smartbox-public-key") String publicKey,
                                                     @a_2 AccessPointRequestEntity body);

    /**
     * Same endpoint and response type as the regular access point list.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<AccessPointResponseEntity>> getGuestAccessPoints(@p("gatewayId") String gatewayId,
                                                         @h_2("X-smartbox-public-key") String publicKey,
                                                         @a_2 GuestAccessPointRequestEntity body);

    /**
     * This check returns only the base gateway response with no access point data.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> checkCorrectAccessPoint(@p("gatewayId") String gatewayId,
                                                            @h_2("X-smartbox-public-key") String publicKey,
                                                            @a_2 CheckAccessPointRequestEntity body);
}
