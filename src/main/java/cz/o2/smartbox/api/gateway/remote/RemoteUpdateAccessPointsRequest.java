/*
 * Retrofit declarations of two POSTs to the same /v1/gateway/{gatewayId}/sapi endpoint, one
 * carrying an UpdateWifiRequestEntity and one an UpdateGuestWifiRequestEntity. Both send
 * smartBoxId as the X-smartbox-public-key header.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.UpdateGuestWifiRequestEntity;
import cz.o2.smartbox.entity.gateway.UpdateWifiRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteUpdateAccessPointsRequest {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> updateAccessPoints(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body UpdateWifiRequestEntity requestEntity);

    /**
     * Differs from updateAccessPoints only in its body entity type; the URL, header and reply type
     * are identical.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> updateGuestAccessPoints(@Path("gatewayId") String gatewayId, @Header(value = "X-smartbox-public-key") String smartBoxId, @Body UpdateGuestWifiRequestEntity requestEntity);
}
