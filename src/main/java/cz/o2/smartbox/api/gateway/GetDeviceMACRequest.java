/*
 * Fetches a device's MAC with a Retrofit POST to ws. The Single emits the wrapped Response, and
 * its body is null unless the HTTP status was successful.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetDeviceMACRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceMACResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetDeviceMACRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetDeviceMACResponseEntity>> getDeviceMAC(@Body GetDeviceMACRequestEntity body);
}
