/*
 * Declares three Retrofit POSTs to one gateway path for access point work: listing access points,
 * listing guest access points, and checking an access point, each with its own body type. Every
 * call yields a Single of the raw Retrofit Response.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.AccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.AccessPointResponseEntity;
import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CheckAccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.GuestAccessPointRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteGetAccessPointsRequest {

    /**
     * The leading slash makes the path absolute, so it replaces any path part of the Retrofit base
     * URL. gatewayId is substituted into {gatewayId} and must not be null.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<AccessPointResponseEntity>> getAccessPoints(@Path("gatewayId") String gatewayId,
                                                     @Header("X-smartbox-public-key") String publicKey,
                                                     @Body AccessPointRequestEntity body);

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<AccessPointResponseEntity>> getGuestAccessPoints(@Path("gatewayId") String gatewayId,
                                                         @Header("X-smartbox-public-key") String publicKey,
                                                         @Body GuestAccessPointRequestEntity body);

    /**
     * The check returns only the shared BaseGatewayResponseEntity, unlike the two list calls.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> checkCorrectAccessPoint(@Path("gatewayId") String gatewayId,
                                                            @Header("X-smartbox-public-key") String publicKey,
                                                            @Body CheckAccessPointRequestEntity body);
}
