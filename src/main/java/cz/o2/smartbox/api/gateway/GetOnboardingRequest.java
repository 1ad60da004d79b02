package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingResponseEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountRequestEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountResponseEntity;

import e.a.s;

import retrofit2.q.a_2;
import retrofit2.q.i_2;
import retrofit2.q.l;

/**
 * Both calls post to the shared "ws" endpoint with the same content type.
 */
public interface GetOnboardingRequest {
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetOnboardingResponseEntity>> getOnboarding(@a_2 GetOnboardingRequestEntity body);

    /**
     * Reboot count has its own response type, unlike the onboarding reply.
     */
    @i_2("Content-Type: application/x-sah-ws-4-call+json")
    @l("ws")
    s<retrofit2.l<GetRebootCountResponseEntity>> getRebootCount(@a_2 GetRebootCountRequestEntity body);
}
