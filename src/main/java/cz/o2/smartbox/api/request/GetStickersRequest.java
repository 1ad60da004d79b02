/*
 * Retrofit service that fetches a fixed JSON file path rather than a versioned API endpoint.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.GetStickersResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface GetStickersRequest {

    @GET("/skinzone/skinzone.json")
    Single<Response<GetStickersResponse>> getStickers();
}
