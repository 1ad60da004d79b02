/*
 * Triggers a gateway factory reset. The reply reuses RebootResponseEntity, the same type
 * GwRebootRequest returns, so both outcomes are parsed alike.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.FactoryResetRequestEntity;
import cz.o2.smartbox.entity.gateway.RebootResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GwFactoryResetRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<RebootResponseEntity>> reset(@Body FactoryResetRequestEntity body);
}
