/*
 * Declares one Retrofit POST that sends a GetDeviceDetailRequestEntity to a gateway and returns an
 * RxJava Single of the Retrofit Response holding GetDeviceDetailResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetDeviceDetailRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceDetailResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetDeviceDetailRequest {

    /**
     * A null publicKey leaves the X-smartbox-public-key header out rather than failing the call.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetDeviceDetailResponseEntity>> getDeviceDetail(@Path("gatewayId") String gatewayId,
                                                        @Header("X-smartbox-public-key") String publicKey,
                                                        @Body GetDeviceDetailRequestEntity body);


}
