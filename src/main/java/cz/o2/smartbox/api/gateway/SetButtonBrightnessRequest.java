/*
 * Writes button brightness with one Retrofit POST to ws. The reply is only the base gateway
 * response, so no brightness value comes back from this call.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetButtonBrightnessRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SetButtonBrightnessRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setBrightness(@Body SetButtonBrightnessRequestEntity setButtonBrightnessRequestEntity);
}
