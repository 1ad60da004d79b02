/*
 * Lists Z-Wave devices with a Retrofit POST to ws. The Single emits the wrapped Response, so the
 * HTTP status decides whether a GetZWaveResponseEntity body is present.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetZWaveRequestEntity;
import cz.o2.smartbox.entity.gateway.GetZWaveResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetZWaveDevicesRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetZWaveResponseEntity>> getDevices(@Body GetZWaveRequestEntity getZWaveRequestEntity);
}
