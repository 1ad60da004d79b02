/*
 * Resets a device alarm with a Retrofit POST to ws. The answer is the base gateway response
 * wrapped in a Response, so callers check both the HTTP status and the base fields.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeviceResetAlarmRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ResetAlarmRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> resetAlarm(@Body DeviceResetAlarmRequestEntity body);
}
