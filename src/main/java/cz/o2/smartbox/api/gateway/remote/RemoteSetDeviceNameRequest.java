/*
 * Retrofit declaration of one RxJava call that POSTs a SetDeviceNameRequestEntity to the gateway's
 * sapi endpoint, with gatewayId filling the path and smartBoxId sent as the X-smartbox-public-key
 * header.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDeviceNameRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSetDeviceNameRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setDeviceName(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SetDeviceNameRequestEntity requestEntity);
}
