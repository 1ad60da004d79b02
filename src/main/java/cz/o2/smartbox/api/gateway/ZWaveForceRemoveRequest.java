/*
 * A Retrofit interface that asks the gateway to force-remove a Z-Wave device by posting a
 * ForceRemoveRequestEntity to "ws", and emits the raw Response with a BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.ForceRemoveRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ZWaveForceRemoveRequest {

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> forceRemove(@Body ForceRemoveRequestEntity requestEntity);
}
