/*
 * A Retrofit interface that posts a SignalStrengthRequestEntity to the gateway's "ws" path and
 * emits the Response carrying the parsed SignalStrengthResponseEntity, for reading Wi-Fi signal
 * strength.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.SignalStrengthRequestEntity;
import cz.o2.smartbox.entity.gateway.SignalStrengthResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WifiStrengthRequest {
  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<SignalStrengthResponseEntity>> getWifiStrength(@Body SignalStrengthRequestEntity request);
}
