/*
 * Retrofit declaration of one call that POSTs a SetDisplayBrightnessRequestEntity to the gateway's
 * sapi endpoint, with smartBoxId sent as the X-smartbox-public-key header and the reply parsed
 * into BaseGatewayResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDisplayBrightnessRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSetDisplayBrightnessRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setBrightness(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SetDisplayBrightnessRequestEntity requestEntity);
}
