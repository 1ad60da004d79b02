/*
 * Retrofit service that sends a POST with no body to pair with one gateway by id and returns a
 * pair entity.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.PairResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PairUserRequest {

    @POST("v1/gateway/{id}/pair")
    Single<Response<PairResponseEntity>> pair(@Path("id") String gatewayId);
}
