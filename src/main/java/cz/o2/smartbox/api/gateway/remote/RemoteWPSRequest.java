/*
 * Retrofit declarations of three POSTs to the shared /v1/gateway/{gatewayId}/sapi endpoint, with
 * gatewayId in the path and smartBoxId as the X-smartbox-public-key header. startWPS and
 * startSAHPairing send their own request entities and get only the base response. getWPSStatus is
 * the one call here whose reply is parsed into WPSStatusResponseEntity.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.SAHPairingRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStartRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusRequestEntity;
import cz.o2.smartbox.entity.gateway.WPSStatusResponseEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteWPSRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> startWPS(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body WPSStartRequestEntity requestEntity);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> startSAHPairing(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body SAHPairingRequestEntity requestEntity);

    /**
     * Status comes from this separate call, since startWPS is typed to return only the base
     * response.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<WPSStatusResponseEntity>> getWPSStatus(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body WPSStatusRequestEntity requestEntity);
}
