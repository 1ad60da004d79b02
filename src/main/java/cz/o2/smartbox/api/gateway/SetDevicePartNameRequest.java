/*
 * A Retrofit interface that posts a SetDevicePartNameRequestEntity to the gateway's "ws" path with
 * the ws-4-call content type, and emits the full Response around a BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDevicePartNameRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SetDevicePartNameRequest {
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> setDevicePartName(@Body SetDevicePartNameRequestEntity request);
}
