package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.SetLevelRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Unlike most commands here, this one expects no response body.
 */
public interface RemoteSetLevelRequest {

    /**
     * The Void body means success can only be judged from the HTTP status.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<Void>> setLevel(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetLevelRequestEntity requestEntity);
}
