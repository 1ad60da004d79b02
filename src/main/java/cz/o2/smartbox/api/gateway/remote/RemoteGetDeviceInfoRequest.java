/*
 * Declares one Retrofit POST that sends a GetDeviceInfoRequestEntity to a gateway and returns a
 * Single of the Retrofit Response holding GetDeviceInfoResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetDeviceInfoRequestEntity;
import cz.o2.smartbox.entity.gateway.GetDeviceInfoResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetDeviceInfoRequest {

    /**
     * A null body makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetDeviceInfoResponseEntity>> getDeviceInfo(@Path("gatewayId") String gatewayId,
                                                    @Header("X-smartbox-public-key") String publicKey,
                                                    @Body GetDeviceInfoRequestEntity body);

}
