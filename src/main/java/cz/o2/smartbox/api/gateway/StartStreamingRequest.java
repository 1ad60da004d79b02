/*
 * A Retrofit interface that asks the gateway to start streaming by posting a
 * StartStreamingRequestEntity to "ws", and emits the raw Response with a
 * BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.StartStreamingRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StartStreamingRequest {

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> startStreaming(@Body StartStreamingRequestEntity request);
}
