/*
 * Declares one Retrofit POST that sends a DeleteNetworkDeviceRequestEntity to a gateway. It
 * returns an RxJava Single of the full Retrofit Response, so the caller sees the HTTP status
 * alongside the BaseGatewayResponseEntity body.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.DeleteNetworkDeviceRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteDeleteNetworkDeviceRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> deleteNetworkDevice(@Path("gatewayId") String gatewayId,
                                                        @Header("X-smartbox-public-key") String publicKey,
                                                        @Body DeleteNetworkDeviceRequestEntity body);

}
