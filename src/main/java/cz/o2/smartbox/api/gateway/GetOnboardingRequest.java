/*
 * Groups two separate gateway reads, onboarding state and reboot count. Each is a Retrofit POST to
 * ws that returns a Single of the wrapped response, with its own response entity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingResponseEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountRequestEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetOnboardingRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetOnboardingResponseEntity>> getOnboarding(@Body GetOnboardingRequestEntity body);

    /**
     * Nothing here orders the two calls, so the reboot count can be fetched without a prior
     * onboarding read.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetRebootCountResponseEntity>> getRebootCount(@Body GetRebootCountRequestEntity body);
}
