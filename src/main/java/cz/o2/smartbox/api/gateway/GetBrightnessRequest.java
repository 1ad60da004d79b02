/*
 * Reads brightness with one Retrofit POST to ws. The Single emits the wrapped Response, and
 * Retrofit leaves its body null on an unsuccessful reply, so the status must be checked first.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.GetBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBrightnessResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetBrightnessRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetBrightnessResponseEntity>> getBrightness(@Body GetBrightnessRequestEntity body);
}
