/*
 * Declares one Retrofit POST that sends a SetButtonBrightnessRequestEntity to a gateway and
 * returns a Single of the Retrofit Response holding BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetButtonBrightnessRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSetButtonBrightnessRequest {

    /**
     * A null publicKey drops the header instead of failing, while a null body fails when the
     * request is built.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setBrightness(@Path("gatewayId") String gatewayId,
                                                  @Header("X-smartbox-public-key") String publicKey,
                                                  @Body SetButtonBrightnessRequestEntity body);
}
