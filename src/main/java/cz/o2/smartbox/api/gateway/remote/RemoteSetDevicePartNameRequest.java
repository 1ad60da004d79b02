/*
 * Retrofit declaration of one RxJava call that POSTs a SetDevicePartNameRequestEntity to
 * /v1/gateway/{gatewayId}/sapi. The Single emits the full Response, so an HTTP error status
 * arrives as a value rather than as an error.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SetDevicePartNameRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSetDevicePartNameRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setDevicePartName(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SetDevicePartNameRequestEntity requestEntity);
}
