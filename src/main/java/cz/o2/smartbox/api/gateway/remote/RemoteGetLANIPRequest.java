/*
 * Declares one LAN IP read against a gateway. It binds the gateway id to the {gatewayId}
 * placeholder and the public key under X-smartbox-public-key, and sends GetLanIpRequestEntity to
 * get a wrapped GetLanIpResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetLanIpRequestEntity;
import cz.o2.smartbox.entity.gateway.GetLanIpResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteGetLANIPRequest {

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetLanIpResponseEntity>> getLanIp(@p("gatewayId") String gatewayId,
                                          @h_2("X-smartbox-public-key") String publicKey,
                                          @a_2 GetLanIpRequestEntity body);


}
