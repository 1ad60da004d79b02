/*
 * Queries the gateway's access points through three Retrofit calls that all post to ws and differ
 * only in the serialized body entity. Regular and guest listings decode into the same
 * AccessPointResponseEntity, while the check call returns only the base response.
 */
package cz.o2.smartbox.api.gateway;

import cz.o2.smartbox.entity.gateway.AccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.AccessPointResponseEntity;
import cz.o2.smartbox.entity.gateway.BaseGatewayResponseEntity;
import cz.o2.smartbox.entity.gateway.CheckAccessPointRequestEntity;
import cz.o2.smartbox.entity.gateway.GuestAccessPointRequestEntity;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GetAccessPointsRequest {
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<AccessPointResponseEntity>> getAccessPoints(
            @Body AccessPointRequestEntity accessPointRequestEntity);

    /**
     * Returns only the base gateway response, so no access-point list comes back from a check.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<BaseGatewayResponseEntity>> checkCorrectAccessPoint(
            @Body CheckAccessPointRequestEntity checkAccessPointRequestEntity);

    /**
     * Shares its response type with getAccessPoints, so guest results are read the same way as
     * regular ones.
     */
    @Headers("Content-Type: application/x-sah-ws-4-call+json")
    @POST("ws")
    Single<retrofit2.Response<AccessPointResponseEntity>> getGuestAccessPoints(
            @Body GuestAccessPointRequestEntity guestAccessPointRequestEntity);
}
