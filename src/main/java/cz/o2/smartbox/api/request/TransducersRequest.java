/*
 * Fetches the TransducerResponse of the gateway whose id fills {id}, wrapped in a Response so that
 * the status can be checked first.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.TransducerResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TransducersRequest {

    @GET("/v1/gateway/{id}/transducer")
    Single<Response<TransducerResponse>> getTransducers(@Path("id") String gatewayId);

}
