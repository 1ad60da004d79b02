/*
 * A Retrofit interface that posts a ZWaveStateRequestEntity to the gateway's "ws" path and emits
 * the raw Response carrying a ZWaveStateResponseEntity for the Z-Wave state.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.ZWaveStateRequestEntity;
import cz.o2.smartbox.entity.gateway.ZWaveStateResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ZWaveStateRequest {

  @Headers("Content-Type: application/x-sah-ws-4-call+json")
  @POST("ws")
  Single<retrofit2.Response<ZWaveStateResponseEntity>> getZwaveState(@Body ZWaveStateRequestEntity request);
}
