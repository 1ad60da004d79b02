/*
 * Declares one call on /v1/gateway/{gatewayId}/sapi that sends a SetOnboardingRequestEntity with
 * the gateway id and a value tagged X-smartbox-public-key. Its result type is parameterised with
 * Void.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.SetOnboardingRequestEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

public interface RemoteSetOnboardingRequest {

    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<Void>> setOnboarding(@p("gatewayId") String gatewayId, @h_2(value = "X-smartbox-public-key") String smartBoxId, @a_2 SetOnboardingRequestEntity requestEntity);
}
