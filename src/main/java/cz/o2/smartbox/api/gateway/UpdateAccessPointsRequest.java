/*
 * A Retrofit interface with two calls to the gateway's "ws" path, one updating the main Wi-Fi
 * access points and one the guest ones, each returning the raw Response with a
 * BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.UpdateGuestWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.UpdateWifiRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UpdateAccessPointsRequest {
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> updateAccessPoints(@Body UpdateWifiRequestEntity request);
  /**
   * Shares the path and header with the method above; only the entity type differs.
   */
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> updateGuestAccessPoints(@Body UpdateGuestWifiRequestEntity request);
}
