/*
 * Fetches one device's detail with a Retrofit POST to ws. The Single emits the wrapped Response,
 * so a failed HTTP status must be checked before the body is used.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetDeviceDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetDeviceDetailRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetDeviceDetailResponseEntity>> getDeviceDetail(@Body GetDeviceDetailRequestEntity body);
}
