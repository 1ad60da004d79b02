/*
 * Retrofit service that fetches campaign data for one gateway. Platform and version become query
 * parameters, and Retrofit leaves out either one when it is null.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.entity.api.CampaignResponseEntity;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CampaignRequest {

    @GET("/v1/campaign/gateway/{gateway}")
    Single<Response<CampaignResponseEntity>> getGateway(@Path("gateway") String gatewayId,
            @Query("platform") String platform, @Query("version") String version);
}
