/*
 * Declares one call on /v1/gateway/{gatewayId}/sapi that sends a ZWaveInclusionRequestEntity along
 * with the gateway id and a value tagged X-smartbox-public-key, typed for a
 * BaseGatewayResponseEntity reply.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.ZWaveInclusionRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteZWaveInclusionRequest {

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<BaseGatewayResponseEntity>> startInclusion(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 ZWaveInclusionRequestEntity requestEntity);


}
