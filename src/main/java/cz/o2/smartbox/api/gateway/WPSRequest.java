/*
 * A Retrofit interface for pairing through the gateway: one call reads the WPS status, and two
 * start a pairing session, either WPS or the SAH variant. All three post their entity to "ws" and
 * return the raw Response in a Single.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SAHPairingRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStartRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WPSRequest {

  /**
   * The status call has its own response entity, while both start calls return only the generic
   * BaseGatewayResponseEntity.
   */
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<WPSStatusResponseEntity>> getWPSStatus(@Body WPSStatusRequestEntity requestEntity);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> startSAHPairing(@Body SAHPairingRequestEntity requestEntity);

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<BaseGatewayResponseEntity>> startWPS(@Body WPSStartRequestEntity requestEntity);
  
}
