/*
 * A Retrofit interface that posts a SetDeviceNameRequestEntity as JSON to the gateway's "ws" path
 * and emits the raw Response wrapping a BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDeviceNameRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SetDeviceNameRequest {
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> setDeviceName(@Body SetDeviceNameRequestEntity request);
}
