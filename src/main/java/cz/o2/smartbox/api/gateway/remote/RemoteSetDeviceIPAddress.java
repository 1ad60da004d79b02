package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.GetStaticIPAddressResponseEntity;
import cz.o2.smartbox.entity.gateway.RemoveIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.SetIPAddressRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Set, remove and read of a device's static address all post to one endpoint.
 */
public interface RemoteSetDeviceIPAddress {

    /**
     * Setting returns only the base response, so read the address back to confirm it.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setStaticAddress(@p("gatewayId") String gatewayId,
                                                     @h_2("X-smartbox-public-key") String publicKey,
                                                     @a_2 SetIPAddressRequestEntity body);

    /**
     * Removal also returns only the base response.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> removeStaticAddress(@p("gatewayId") String gatewayId,
                                                        @h_2("X-smartbox-public-key") String publicKey,
                                                        @a_2 RemoveIPAddressRequestEntity body);

    /**
     * The read call takes a request type of a different name but returns the static address
     * response.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetStaticIPAddressResponseEntity>> getStaticAddress(@p("gatewayId") String gatewayId,
                                                            @h_2("X-smartbox-public-key") String publicKey,
                                                            @a_2 GetIPAddressRequestEntity body);
}
