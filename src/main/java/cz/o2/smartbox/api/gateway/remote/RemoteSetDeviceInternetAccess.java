/*
 * Declares two calls on the path template /v1/gateway/{gatewayId}/sapi. Each takes the gateway id
 * for that template, a value tagged X-smartbox-public-key and a request entity. One sends a
 * GetAccessRequestEntity and is typed for a GetInternetAccessResponseEntity reply.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetAccessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetInternetAccessResponseEntity;
import cz.o2.smartbox.entity.gateway.SetAccessRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteSetDeviceInternetAccess {

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetInternetAccessResponseEntity>> getAccess(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 GetAccessRequestEntity requestEntity);

    /**
     * Same path and parameters as getAccess; only the request and reply entity types differ.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> setAccess(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetAccessRequestEntity requestEntity);
}
