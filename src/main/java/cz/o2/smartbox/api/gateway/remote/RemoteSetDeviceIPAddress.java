/*
 * Declares three Retrofit POSTs to one gateway path for static IP addresses: setting one, removing
 * one, and reading it. The set and remove calls return only BaseGatewayResponseEntity, so the
 * stored address is known only after a later getStaticAddress call. Each returns a Single of the
 * Retrofit Response, so HTTP errors arrive as a Response rather than as a Single error.
 */
package cz.o2.smartbox.api.gateway.remote;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.GetStaticIPAddressResponseEntity;
import cz.o2.smartbox.entity.gateway.RemoveIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.SetIPAddressRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RemoteSetDeviceIPAddress {

    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setStaticAddress(@Path("gatewayId") String gatewayId,
                                                     @Header("X-smartbox-public-key") String publicKey,
                                                     @Body SetIPAddressRequestEntity body);

    /**
     * Removal uses its own RemoveIPAddressRequestEntity rather than the set body.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> removeStaticAddress(@Path("gatewayId") String gatewayId,
                                                        @Header("X-smartbox-public-key") String publicKey,
                                                        @Body RemoveIPAddressRequestEntity body);

    /**
     * The read sends GetIPAddressRequestEntity, but its result type is
     * GetStaticIPAddressResponseEntity.
     */
    @POST("/v1/gateway/{gatewayId}/sapi")
    Single<retrofit2.Response<GetStaticIPAddressResponseEntity>> getStaticAddress(@Path("gatewayId") String gatewayId,
                                                            @Header("X-smartbox-public-key") String publicKey,
                                                            @Body GetIPAddressRequestEntity body);
}
