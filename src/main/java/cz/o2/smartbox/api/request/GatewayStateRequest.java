/*
 * Retrofit service that fetches the state entity of one gateway, addressed by its id in the path.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GatewayStateResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GatewayStateRequest {

    @GET("/v1/gateway/{id}/state")
    Single<Response<GatewayStateResponseEntity>> getGatewayState(@Path("id") String id);
}
