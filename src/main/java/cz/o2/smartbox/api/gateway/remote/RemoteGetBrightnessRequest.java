/*
 * Declares one Retrofit POST that reads brightness from a gateway, sending a
 * GetBrightnessRequestEntity and returning a Single of the Retrofit Response carrying
 * GetBrightnessResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.GetBrightnessRequestEntity;
import cz.o2.smartbox.entity.gateway.GetBrightnessResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetBrightnessRequest {
    /**
     * The request is made only when the Single is subscribed, and each subscription makes a new
     * one.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetBrightnessResponseEntity>> getBrightness(@Path("gatewayId") String gatewayId,
                                                    @Header("X-smartbox-public-key") String publicKey,
                                                    @Body GetBrightnessRequestEntity body);


}
