package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingResponseEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountRequestEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.h_2;
import retrofit2.q.l;
import retrofit2.q.p;

/**
 * Onboarding state and reboot count are both read through this one shared endpoint.
 */
public interface RemoteGetOnboardingRequest {

    /**
     * Returns the onboarding response entity.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetOnboardingResponseEntity>> getOnboarding(@p("gatewayId") String gatewayId,
                                                    @h_2("X-smartbox-public-key") String publicKey,
                                                    @a_2 GetOnboardingRequestEntity body);

    /**
     * The reboot counter uses the same path and is told apart only by its request body.
     */
    @l("/v1/gateway/{gatewayId}/sapi")
    s<retrofit2.l<GetRebootCountResponseEntity>> getRebootCount(@p("gatewayId") String gatewayId,
                                                    @h_2("X-smartbox-public-key") String publicKey,
                                                    @a_2 GetRebootCountRequestEntity body);

}
