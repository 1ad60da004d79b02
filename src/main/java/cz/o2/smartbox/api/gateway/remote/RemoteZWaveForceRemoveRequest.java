/*
 * Retrofit declaration of one call that POSTs a ForceRemoveRequestEntity to the gateway's sapi
 * endpoint, with gatewayId filling the path and smartBoxId sent as the X-smartbox-public-key
 * header.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.ForceRemoveRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteZWaveForceRemoveRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> forceRemove(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body ForceRemoveRequestEntity requestEntity);
}
