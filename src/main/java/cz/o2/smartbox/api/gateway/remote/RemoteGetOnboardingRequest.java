/*
 * Declares two Retrofit POSTs to the same gateway path, one reading onboarding data and one
 * reading the reboot count. Each has its own request and response entities and is returned as a
 * Single of the Retrofit Response.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetOnboardingRequestEntity;
import cz.o2.smartbox.entity.gateway.GetOnboardingResponseEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountRequestEntity;
import cz.o2.smartbox.entity.gateway.GetRebootCountResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetOnboardingRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetOnboardingResponseEntity>> getOnboarding(@Path("gatewayId") String gatewayId,
                                                    @Header("X-smartbox-public-key") String publicKey,
                                                    @Body GetOnboardingRequestEntity body);

    /**
     * getRebootCount shares this interface and path with getOnboarding; only the body and result
     * types differ.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetRebootCountResponseEntity>> getRebootCount(@Path("gatewayId") String gatewayId,
                                                    @Header("X-smartbox-public-key") String publicKey,
                                                    @Body GetRebootCountRequestEntity body);

}
