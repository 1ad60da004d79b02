package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeleteNetworkDeviceRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Single call that removes a network device through the shared gateway endpoint, identified only
 * by its body type.
 */
public interface RemoteDeleteNetworkDeviceRequest {

    /**
     * The gateway id goes into the path and the public key into the header.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> deleteNetworkDevice(@p("gatewayId") String gatewayId,
                                                        @h_2("X-smartbox-public-key") String publicKey,
                                                        @a_2 DeleteNetworkDeviceRequestEntity body);

}
