/*
 * Switches a device on or off. As with LockRequest, the Void response means only the HTTP status
 * tells the caller whether the request succeeded.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.DeviceOnOffRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OnOffRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<Void>> setOnOff(@Body DeviceOnOffRequestEntity body);
}
