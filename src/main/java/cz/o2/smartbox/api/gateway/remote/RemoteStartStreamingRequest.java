package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.StartStreamingRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Streaming start is sent as a gateway command on the shared path.
 */
public interface RemoteStartStreamingRequest {

    /**
     * The reply holds only the base gateway status, with no stream details.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> startStreaming(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 StartStreamingRequestEntity requestEntity);
}
