/*
 * Fetches the PairedGatewaysResponseEntity by GET on /v1/user/pairedgateways; the method takes no
 * arguments, so no gateway or user id is passed.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.PairedGatewaysResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface UserPairedGatewaysRequest {

    @GET("/v1/user/pairedgateways")
    Single<Response<PairedGatewaysResponseEntity>> getGatewayList();

}
