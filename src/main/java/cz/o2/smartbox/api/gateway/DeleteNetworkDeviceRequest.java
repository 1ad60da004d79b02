/*
 * Removes a network device: Retrofit posts the serialized entity to the shared ws path. The Single
 * emits the full Response, so an HTTP error arrives as a status code rather than as an error
 * signal.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeleteNetworkDeviceRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DeleteNetworkDeviceRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> deleteNetworkDevice(@Body DeleteNetworkDeviceRequestEntity body);
}
