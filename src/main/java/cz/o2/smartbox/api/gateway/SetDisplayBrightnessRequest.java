/*
 * A Retrofit interface that sends a SetDisplayBrightnessRequestEntity to the gateway's "ws" path
 * and emits the full Response, so non-success HTTP statuses reach the caller as a Response rather
 * than as an error.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayBrightnessRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SetDisplayBrightnessRequest {
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> setBrightness(@Body SetDisplayBrightnessRequestEntity request);
}
