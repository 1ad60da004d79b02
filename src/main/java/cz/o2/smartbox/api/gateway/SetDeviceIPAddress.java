/*
 * Manages a device's static IP address on the gateway: one call reads the current static address,
 * one sets it and one removes it, all posting to ws. Only the read returns address data; the two
 * writes answer with the base response.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.GetIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.GetStaticIPAddressResponseEntity;
import cz.o2.smartbox.entity.gateway.RemoveIPAddressRequestEntity;
import cz.o2.smartbox.entity.gateway.SetIPAddressRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SetDeviceIPAddress {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<GetStaticIPAddressResponseEntity>> getStaticAddress(
            @Body GetIPAddressRequestEntity getIPAddressRequestEntity);

    /**
     * Returns only the base response, so the address actually stored is known only through
     * getStaticAddress.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> setStaticAddress(
            @Body SetIPAddressRequestEntity setIPAddressRequestEntity);

    /**
     * Removal is a separate request with its own entity and again returns only the base response.
     * The state after removal is therefore seen only through another getStaticAddress call.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> removeStaticAddress(
            @Body RemoveIPAddressRequestEntity removeIPAddressRequestEntity);
}
