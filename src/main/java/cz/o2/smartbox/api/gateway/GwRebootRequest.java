/*
 * Reboots the gateway with a Retrofit POST to ws. The reply decodes into RebootResponseEntity, the
 * type GwFactoryResetRequest also returns.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.RebootRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GwRebootRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<RebootResponseEntity>> reboot(@Body RebootRequestEntity body);
}
